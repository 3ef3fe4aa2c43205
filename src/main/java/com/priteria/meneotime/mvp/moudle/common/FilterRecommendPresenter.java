/*
 * Loads recommended goods types under a parent id and passes the FilterBrandBean reply to an
 * IFilterRecommendView. getFilterRecommend calls getRecommendGoodTypeByPid on the I/O scheduler
 * and observes it on the main thread. A ProgressSubscriber with this presenter as its
 * RetrofitOnNextListener returns the reply to onNext.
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

public class FilterRecommendPresenter implements CommonContract.IFilterRecommendPresenter,RetrofitOnNextListener {
    private Context mContext;
    private CommonContract.IFilterRecommendView iFilterRecommendView;

    public FilterRecommendPresenter(Context mContext, CommonContract.IFilterRecommendView iFilterRecommendView) {
        this.mContext = mContext;
        this.iFilterRecommendView = iFilterRecommendView;
    }

    @Override
    public void onNext(Object o) {
        // The cast expects a FilterBrandBean; another type throws ClassCastException and a null
        // reply fails at toString.
        FilterBrandBean filterBrandBean = (FilterBrandBean) o;
        LogUtils.i("filterBrandBean",filterBrandBean.toString());
        // Each reply is handed on whole, so the view decides what an empty recommendation list
        // means.
        iFilterRecommendView.getFilterRecommend(filterBrandBean);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    private Subscription mSubscription;
    @Override
    public void getFilterRecommend(String token, String pid) {
        // pid is forwarded as the endpoint's second argument after the token; the presenter does
        // not check it, so null or empty values go to the server as they are.
        mSubscription=RetrofitNet.getRetrofitApi().getRecommendGoodTypeByPid(token,pid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext,this));
    }
}
