/*
 * Fetches coupon data with getMyTeamCoupons for a token and gives the BrandCollectionCouponBean
 * reply to the view. getBrandCollection runs the request on the io scheduler, observes it on the
 * Android main thread, and subscribes a ProgressSubscriber that has this presenter as its
 * RetrofitOnNextListener. onNext casts, logs and forwards the result.
 */
package com.priteria.meneotime.mvp.moudle.activity;

import android.content.Context;

import com.priteria.meneotime.entity.BrandCollectionCouponBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BrandCollectionPresenter implements ActivityContract.IBrandCollectionPresenter, RetrofitOnNextListener {
    private Context mContext;
    private ActivityContract.IBrandCollectionView iBrandCollectionView;
    private Subscription mSubscription;
    private Boolean loginPro = true;


    public BrandCollectionPresenter(Context mContext, ActivityContract.IBrandCollectionView iBrandCollectionView) {
        this.mContext = mContext;
        this.iBrandCollectionView = iBrandCollectionView;
    }

    /**
     * Left empty, so nothing happens until getBrandCollection is called.
     */
    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
    }

    @Override
    public void onNext(Object o) {
        // Assumes the emitted object is a BrandCollectionCouponBean, and a different type throws
        // ClassCastException.
        BrandCollectionCouponBean brandCollectionCouponBean = (BrandCollectionCouponBean) o;
        LogUtils.i("brandCollectionCouponBean", brandCollectionCouponBean.toString());
        iBrandCollectionView.getBrandCollection(brandCollectionCouponBean);
    }

    @Override
    public void getBrandCollection(String token) {
        // mSubscription is overwritten on every call. Main-thread observation is what allows
        // onNext to update the view.
        mSubscription = RetrofitNet.getRetrofitApi()
                .getMyTeamCoupons(token)
                .subscribeOn(Schedulers.io())//io()中处理数据请求
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));
    }
}
