/*
 * Fetches brand data for a token and forwards it to IBrandView when the response reports success.
 * The presenter is its own RetrofitOnNextListener, so the request started in getBrand ends in its
 * onNext on the main thread.
 */
package com.priteria.meneotime.mvp.moudle.clafication;

import android.content.Context;

import com.priteria.meneotime.entity.BrandResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BrandPresenter implements ClaficationContract.IBrandPresenter, RetrofitOnNextListener {
    private Context mContext;
    private ClaficationContract.IBrandView iBrandView;
    private Boolean loginPro = true;
    private Subscription mSubscription;

    public BrandPresenter(Context mContext, ClaficationContract.IBrandView iBrandView) {
        this.mContext = mContext;
        this.iBrandView = iBrandView;
    }

    @Override
    public void getBrand(String token) {

        // Work is subscribed on Schedulers.io and observed on the main thread. The returned
        // Subscription overwrites any earlier one held in mSubscription.
        mSubscription = RetrofitNet.getRetrofitApi().getBrand(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));

    }

    @Override
    public void onNext(Object o) {
        // A response of any type other than BrandResultBean throws ClassCastException here.
        BrandResultBean brandResultBean = (BrandResultBean) o;
        LogUtils.i("brandResultBean", brandResultBean.toString());
        if (brandResultBean.isSuccess()) {
            iBrandView.getBrand(brandResultBean);
        }
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}
