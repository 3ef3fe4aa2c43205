/*
 * Loads discount filter data for a token and gives the FilterBrandBean reply to an
 * IFilterDiscountView. getFilterDiscount calls getGoodTypeByDiscount on the I/O scheduler and
 * observes it on the main thread. A ProgressSubscriber holding this presenter as its
 * RetrofitOnNextListener passes the result to onNext.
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

public class FilterDiscountPresenter implements CommonContract.IFilterDiscountPresenter,RetrofitOnNextListener {
    private Context mContext;
    private CommonContract.IFilterDiscountView iFilterDiscountView;

    public FilterDiscountPresenter(Context mContext, CommonContract.IFilterDiscountView iFilterDiscountView) {
        this.mContext = mContext;
        this.iFilterDiscountView = iFilterDiscountView;
    }

    @Override
    public void onNext(Object o) {
        // The discount reply shares the FilterBrandBean type with the other filter presenters; any
        // other payload throws ClassCastException, and null fails at toString.
        FilterBrandBean filterBrandBean = (FilterBrandBean) o;
        LogUtils.i("filterBrandBean",filterBrandBean.toString());
        // No check is applied, so the view receives every reply and must handle empty or failed
        // results itself.
        iFilterDiscountView.getFilterDiscount(filterBrandBean);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    private Subscription mSubscription;
    @Override
    public void getFilterDiscount(String token) {
        // Only the token is sent; the discount endpoint takes no further filter argument, unlike
        // the shop and recommend variants.
        mSubscription=RetrofitNet.getRetrofitApi().getGoodTypeByDiscount(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext,this));
    }
}
