/*
 * Runs a goods search for a view. getAllSearchGoods sends the API request on an IO thread, moves
 * delivery to the Android main thread, and subscribes a ProgressSubscriber that holds this
 * presenter as its listener. onNext receives the response, logs it and passes it to the view as a
 * SearchGoodsResponse. A failure goes to the view's showFailedError after the subscriber's own
 * error handling. The context and view are set once at construction, and mSubscription keeps only
 * the latest request.
 */
package com.priteria.meneotime.mvp.moudle.search;

import android.content.Context;

import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;
import com.pelmelin.model.SearchGoodsResponse;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchAllPresenter implements SearchContract.IAllSearchGoodsPresenter, RetrofitOnNextListener {
    private Subscription mSubscription;
    private Context mContext;

    private SearchContract.IAllSearchGoodsView iAllSearchGoodsView;

    public SearchAllPresenter(Context context, SearchContract.IAllSearchGoodsView iAllSearchGoodsView) {
        mContext = context;
        this.iAllSearchGoodsView = iAllSearchGoodsView;
    }

    @Override
    public void onNext(Object o) {
        // The cast assumes the response comes from the goods search endpoint, the only request
        // this presenter makes; any other type throws ClassCastException here.
        SearchGoodsResponse searchGoodsResponse = (SearchGoodsResponse) o;
        LogUtils.i("searchGoodsResponse", searchGoodsResponse.toString());
        iAllSearchGoodsView.getAllSearchGoods(searchGoodsResponse);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void getAllSearchGoods(String token, String title, int sort, String cursor, String size) {
        mSubscription = RetrofitNet.getRetrofitApi().getAllSearchGoods(token, title, sort, cursor, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this) {
                    @Override
                    public void onError(Throwable e) {
                        // super runs first so the subscriber's base error handling finishes before
                        // the view is told. e.getMessage() can be null for exceptions created
                        // without a message.
                        super.onError(e);
                        iAllSearchGoodsView.showFailedError(e.getMessage());
                    }
                });
    }

}
