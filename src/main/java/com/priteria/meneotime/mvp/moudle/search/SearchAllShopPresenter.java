/*
 * Runs a shop search by name and page for a view. getAllSearchShop sends the request on an IO
 * thread, observes it on the Android main thread, and subscribes a ProgressSubscriber that holds
 * this presenter as its listener. A response reaches onNext, is logged, and goes to the view as an
 * AllSearchShopBean. A failure goes to showFailedError after the subscriber's own handling.
 */
package com.priteria.meneotime.mvp.moudle.search;

import android.content.Context;

import com.priteria.meneotime.entity.AllSearchShopBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchAllShopPresenter implements SearchContract.IAllSearchShopPresenter, RetrofitOnNextListener {
    private Subscription mSubscription;
    private Context mContext;

    private SearchContract.IAllSearchShopView iAllSearchShopView;

    public SearchAllShopPresenter(Context context, SearchContract.IAllSearchShopView iAllSearchShopView) {
        mContext = context;
        this.iAllSearchShopView = iAllSearchShopView;
    }

    @Override
    public void onNext(Object o) {
        // This cast accepts only AllSearchShopBean; any other response type throws
        // ClassCastException.
        AllSearchShopBean allSearchShopBean = (AllSearchShopBean) o;
        LogUtils.i("allSearchShopBean", allSearchShopBean.toString());
        iAllSearchShopView.getAllSearchShop(allSearchShopBean);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void getAllSearchShop(String token, String name, int page) {
        // Each call replaces mSubscription, so only the most recent shop search is kept. Results
        // are observed on the main thread so that onNext can update the view directly.
        mSubscription = RetrofitNet.getRetrofitApi().getAllSearchShop(token, name, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        iAllSearchShopView.showFailedError(e.getMessage());
                    }
                });
    }

}
