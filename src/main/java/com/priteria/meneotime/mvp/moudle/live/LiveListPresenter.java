/*
 * Loads a page of the live list filtered by title and status and hands the LiveListBean reply to
 * the view. getLiveList subscribes a ProgressSubscriber built with the context and this presenter
 * as listener. onNext casts the reply, logs it and forwards it.
 */
package com.priteria.meneotime.mvp.moudle.live;

import android.content.Context;

import com.priteria.meneotime.entity.LiveListBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveListPresenter implements LiveContract.ILiveListPresenter, RetrofitOnNextListener {

    private Context mContext;
    private LiveContract.ILiveListView iLiveListView;
    private Subscription mSubscription;
    private Boolean mPro;


    public LiveListPresenter(Context mContext, LiveContract.ILiveListView iLiveListView, boolean pro) {
        this.mPro = true;
        this.mContext = mContext;
        this.iLiveListView = iLiveListView;
        this.mPro = pro;
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void onNext(Object o) {
        // A reply that is not a LiveListBean throws ClassCastException, and a null one fails at
        // toString before the view sees it.
        LiveListBean liveListBean = (LiveListBean) o;
        LogUtils.i("liveListBean", liveListBean.toString());

        iLiveListView.getLiveList(liveListBean);
    }


    @Override
    public void getLiveList(String authKey, String title, int status, int currentpage, int pagesize) {
        // title, status, currentpage and pagesize are passed to the API as given. The call runs on
        // the IO scheduler and the reply is observed on the main thread.
        mSubscription = RetrofitNet.getRetrofitApi()
                .getLiveList(authKey, title, status, currentpage, pagesize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext,this));
    }
}
