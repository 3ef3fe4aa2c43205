/*
 * Fetches the search tab data for a token and gives the TabSearchCommonBean reply to an
 * IGetSearchTabView. getSearchTab calls getTabSearch on the I/O scheduler and observes it on the
 * main thread. A ProgressSubscriber with this presenter as its RetrofitOnNextListener carries the
 * reply to onNext.
 */
package com.priteria.meneotime.mvp.moudle.common;

import android.content.Context;

import com.priteria.meneotime.entity.TabSearchCommonBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetSearchTabPresenter implements CommonContract.IGetSearchTabPresenter,RetrofitOnNextListener {
    private Context mContext;
    private CommonContract.IGetSearchTabView iGetSearchTabView;

    public GetSearchTabPresenter(Context mContext, CommonContract.IGetSearchTabView iGetSearchTabView) {
        this.mContext = mContext;
        this.iGetSearchTabView = iGetSearchTabView;
    }

    @Override
    public void onNext(Object o) {
        // The reply must be a TabSearchCommonBean; other types throw ClassCastException and a null
        // reply fails at toString.
        TabSearchCommonBean tabSearchCommonBean = (TabSearchCommonBean) o;
        LogUtils.i("tabSearchCommonBean",tabSearchCommonBean.toString());
        // The view receives every reply without a success check, so it must cope with empty or
        // failed tab data.
        iGetSearchTabView.getSearchTab(tabSearchCommonBean);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    private Subscription mSubscription;
    @Override
    public void getSearchTab(String token) {
        // Only the token is sent; each call starts a new request and replaces mSubscription with
        // it.
        mSubscription=RetrofitNet.getRetrofitApi().getTabSearch(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext,this));
    }
}
