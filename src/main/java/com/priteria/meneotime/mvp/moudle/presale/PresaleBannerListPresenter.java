/*
 * Loads the banner list for a given banner type and passes the parsed PresaleBannerBean to the
 * view. getBannerList starts the Retrofit call on an IO thread with results observed on the main
 * thread. The ProgressSubscriber, built with this presenter as listener, brings the result to
 * onNext, which logs it and forwards it.
 */
package com.priteria.meneotime.mvp.moudle.presale;

import android.content.Context;

import com.priteria.meneotime.entity.PresaleBannerBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PresaleBannerListPresenter implements PresaleContract.IBannerListPresenter, RetrofitOnNextListener {

    private Boolean loginPro = true;
    private Context mContext;
    private Subscription mSubscription;
    private PresaleContract.IBannerListView iBannerListView;

    public PresaleBannerListPresenter(Context mContext, PresaleContract.IBannerListView iBannerListView) {
        this.mContext = mContext;
        this.iBannerListView = iBannerListView;
    }

    @Override
    public void onNext(Object o) {
        // Every delivered bean is forwarded with no success check, so an empty or failed list
        // reaches getBannerList unchanged.
        PresaleBannerBean presaleBannerBean = (PresaleBannerBean) o;
        LogUtils.i("presaleBannerBean", presaleBannerBean.toString());
        iBannerListView.getBannerList(presaleBannerBean);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void getBannerList(String token, String type) {
        mSubscription = RetrofitNet.getRetrofitApi().getBannerByType(token, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber(mContext, this));
    }
}
