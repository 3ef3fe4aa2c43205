/*
 * Loads a page of nearby dynamics for a position and passes it to the view. getNearbyDynamic sends
 * token, cursor, size, longitude and latitude, all as strings, and runs the call on the io
 * scheduler. ProgressSubscriber delivers the reply to onNext on the main thread. onNext forwards
 * only replies whose data is present, so an empty reply produces no view callback.
 */
package com.priteria.meneotime.mvp.moudle.dynamic;

import android.content.Context;

import com.priteria.meneotime.entity.DynamicContentResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 附近动态
 */

public class DynamicNearPresenter implements DynamicContract.INearbyDynamicPresenter, RetrofitOnNextListener {
    private Subscription mSubscription;
    private Boolean loginPro = true;
    private DynamicContract.INearbyDynamicView iNearbyDynamicView;
    private Context mContext;

    public DynamicNearPresenter(Context mContext, DynamicContract.INearbyDynamicView iNearbyDynamicView) {
        this.mContext = mContext;
        this.iNearbyDynamicView = iNearbyDynamicView;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void getNearbyDynamic(String token, String cursor, String size, String longitude, String latitude) {
        // Each call replaces the stored Subscription of the previous one; the earlier request is
        // not cancelled by this.
        mSubscription = RetrofitNet.getRetrofitApi()
                .getNearDynamic(token, cursor, size, longitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));


    }

    @Override
    public void onNext(Object o) {
        // A reply of any other type throws ClassCastException here.
        DynamicContentResultBean dynamicContentResultBean = (DynamicContentResultBean) o;
        LogUtils.i("dynamicContentResultBean", dynamicContentResultBean.toString());
        // When data is null, nothing reaches the view and no error callback is made for that page.
        if (dynamicContentResultBean.getData() != null) {
            iNearbyDynamicView.getNearbyDynamic(dynamicContentResultBean);
        }
    }
}
