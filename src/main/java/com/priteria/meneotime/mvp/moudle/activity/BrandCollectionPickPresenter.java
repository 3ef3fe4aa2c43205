/*
 * Sends receiveCouponsByMyTeam with a token and cid, then passes the CommonBean reply to the view.
 * pickBrandCollection builds the call, runs it on the io scheduler, delivers the result on the
 * Android main thread, and subscribes a ProgressSubscriber holding this presenter as its listener.
 * onNext casts the emitted object, logs it and hands it to the view.
 */
package com.priteria.meneotime.mvp.moudle.activity;

import android.content.Context;

import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BrandCollectionPickPresenter implements ActivityContract.IBrandCollectionPickPresenter, RetrofitOnNextListener {
    private Context mContext;
    private ActivityContract.IBrandCollectionPickView iBrandCollectionPickView;
    private Subscription mSubscription;
    private Boolean loginPro = true;


    public BrandCollectionPickPresenter(Context mContext, ActivityContract.IBrandCollectionPickView iBrandCollectionPickView) {
        this.mContext = mContext;
        this.iBrandCollectionPickView = iBrandCollectionPickView;
    }

    /**
     * Does nothing: the request starts only when pickBrandCollection is called.
     */
    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
    }

    @Override
    public void onNext(Object o) {
        // The cast expects a CommonBean, and any other emitted type throws ClassCastException
        // here.
        CommonBean commonBean = (CommonBean) o;
        LogUtils.i("commonBean", commonBean.toString());
        iBrandCollectionPickView.pickBrandCollection(commonBean);
    }

    @Override
    public void pickBrandCollection(String token, String cid) {
        // Each call replaces mSubscription with the new Subscription without unsubscribing the
        // previous one. Observing on the main thread lets onNext touch the view directly.
        mSubscription = RetrofitNet.getRetrofitApi()
                .receiveCouponsByMyTeam(token, cid)
                .subscribeOn(Schedulers.io())//io()中处理数据请求
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));
    }
}
