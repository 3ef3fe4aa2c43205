/*
 * Loads brand filter data for a token and passes the FilterBrandBean reply to an IFilterBrandView.
 * getFilterBrand calls the getAllGoodType endpoint on the I/O scheduler and observes it on the
 * main thread. A ProgressSubscriber uses this presenter as its RetrofitOnNextListener to hand the
 * result to onNext.
 */
package com.priteria.meneotime.mvp.moudle.common;

import android.content.Context;

import com.priteria.meneotime.entity.FilterBrandBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FilterBrandPresenter implements CommonContract.IFilterBrandPresenter,RetrofitOnNextListener {
    private Context mContext;
    private CommonContract.IFilterBrandView iFilterBrandView;

    public FilterBrandPresenter(Context mContext, CommonContract.IFilterBrandView iFilterBrandView) {
        this.mContext = mContext;
        this.iFilterBrandView = iFilterBrandView;
    }

    @Override
    public void onNext(Object o) {
        // The reply must be a FilterBrandBean, the same bean type the shop, discount and recommend
        // presenters expect; another type throws ClassCastException.
        FilterBrandBean filterBrandBean = (FilterBrandBean) o;
        LogUtils.i("filterBrandBean",filterBrandBean.toString());
        // The bean is forwarded unfiltered, so empty lists or error content reach the view
        // unchanged.
        iFilterBrandView.getFilterBrand(filterBrandBean);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    private Subscription mSubscription;
    @Override
    public void getFilterBrand(String token) {
        // The request goes to getAllGoodType, not to an endpoint named after brands, so changing
        // the brand filter means changing that API call.
        mSubscription=RetrofitNet.getRetrofitApi().getAllGoodType(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext,this));
    }

}
