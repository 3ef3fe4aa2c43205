/*
 * Loads goods-type filter data for a shop id and passes the FilterBrandBean reply to an
 * IFilterShopView. The presenter method keeps the interface's name, getFilterBrand, but calls
 * getGoodTypeBySid and reports through getFilterShop. Like its siblings, it runs on the I/O
 * scheduler, observes on the main thread and receives results in onNext through a
 * ProgressSubscriber.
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

public class FilterShopPresenter implements CommonContract.IFilterShopPresenter,RetrofitOnNextListener {
    private Context mContext;
    private CommonContract.IFilterShopView iFilterShopView;

    public FilterShopPresenter(Context mContext, CommonContract.IFilterShopView iFilterShopView) {
        this.mContext = mContext;
        this.iFilterShopView = iFilterShopView;
    }

    @Override
    public void onNext(Object o) {
        // The cast expects a FilterBrandBean; another type throws ClassCastException.
        FilterBrandBean filterBrandBean = (FilterBrandBean) o;
        LogUtils.i("filterBrandBean",filterBrandBean.toString());
        // Results go to getFilterShop, not getFilterBrand, so this view never receives the brand
        // callback.
        iFilterShopView.getFilterShop(filterBrandBean);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    private Subscription mSubscription;
    @Override
    public void getFilterBrand(String token,String sid) {
        // sid travels with the token to getGoodTypeBySid, and is the only thing that separates
        // this request from the all-types call in FilterBrandPresenter.
        mSubscription=RetrofitNet.getRetrofitApi().getGoodTypeBySid(token,sid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext,this));
    }
}
