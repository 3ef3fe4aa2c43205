/*
 * Adds a live-notice follow on the server for the caller's thirdType and thirdId, and hands the
 * server's CommonReultBean reply to the view. addFocusLiveNotice builds the Retrofit call and
 * subscribes with a ProgressSubscriber that gets this presenter as its RetrofitOnNextListener.
 * onNext is that listener callback: it logs the reply and forwards it unchanged, leaving any
 * success check to the view.
 */
package com.priteria.meneotime.mvp.moudle.live;

import android.content.Context;

import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveAddFocusPresenter implements LiveContract.IAddFocusLivePresenter, RetrofitOnNextListener {
    private Context mContext;
    private LiveContract.IAddFocusLiveView iAddFocusLiveView;
    private Subscription mSubscription;
    private Boolean mPro;

    public LiveAddFocusPresenter(Context mContext, LiveContract.IAddFocusLiveView iAddFocusLiveView) {
        this.mPro = true;
        this.mContext = mContext;
        this.iAddFocusLiveView = iAddFocusLiveView;
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void onNext(Object o) {
        // The cast assumes the API emits a CommonReultBean; any other type throws
        // ClassCastException, and a null reply fails at toString.
        CommonReultBean commonReultBean = (CommonReultBean) o;
        LogUtils.i("commonReultBean", commonReultBean.toString());

        iAddFocusLiveView.addFocusLiveNotice(commonReultBean);
    }


    @Override
    public void addFocusLiveNotice(String authKey, String thirdType, String thirdId) {
        // The request runs on the RxJava IO scheduler and the reply is observed on the Android
        // main thread, so onNext can touch the view.
        mSubscription = RetrofitNet.getRetrofitApi()
                .addFocusLiveNotice(authKey, thirdType, thirdId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext,this));

    }
}
