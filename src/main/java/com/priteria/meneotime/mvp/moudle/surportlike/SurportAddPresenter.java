/*
 * Sends a support-add request for a token, type and id, and hands the parsed reply to the view.
 * getSurportLike builds the Retrofit call, runs it on the IO scheduler and delivers on the Android
 * main thread through a ProgressSubscriber. That subscriber calls back into onNext here, and
 * onNext passes the result on to the view's getSurportLike.
 */
package com.priteria.meneotime.mvp.moudle.surportlike;

import android.content.Context;

import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SurportAddPresenter implements SurportLikeContract.ISurportLikePresenter, RetrofitOnNextListener{
    private SurportLikeContract.ISurportLikeView iSurportLikeView;
    private Subscription mSubscription;
    private Context mContext;
    private Boolean loginPro = true;

    public SurportAddPresenter(Context context, SurportLikeContract.ISurportLikeView iSurportLikeView) {
        this.mContext = context;
        this.iSurportLikeView = iSurportLikeView;
    }
    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
    @Override
    public void getSurportLike(String userToken, String type, String typeid) {
        // Each call replaces the stored subscription, and the earlier one is not unsubscribed
        // here.
        mSubscription = RetrofitNet.getRetrofitApi().supportAdd(userToken, type, typeid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));
    }

    @Override
    public void onNext(Object obj) {
        // The cast throws ClassCastException if the emitted item is not a CommonReultBean.
        CommonReultBean commonReultBean = (CommonReultBean) obj;
        LogUtils.i("commonReultBean", commonReultBean.toString());
        iSurportLikeView.getSurportLike(commonReultBean);
    }
}
