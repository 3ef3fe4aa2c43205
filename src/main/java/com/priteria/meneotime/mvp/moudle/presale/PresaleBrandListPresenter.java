/*
 * Loads the brand list and passes it to the view only when the server marks it successful.
 * getBrandListForWeb runs the Retrofit call on an IO thread and observes it on the main thread.
 * onNext receives the bean through the ProgressSubscriber and logs it. It then checks isSuccess
 * before calling the view. The most recent subscription is kept for unSubscribe.
 */
package com.priteria.meneotime.mvp.moudle.presale;

import android.content.Context;

import com.priteria.meneotime.entity.PresaleBrandListBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PresaleBrandListPresenter implements PresaleContract.IBrandListPresenter, RetrofitOnNextListener {

    private Boolean loginPro = true;
    private Context mContext;
    private Subscription mSubscription;
    private PresaleContract.IBrandListView iBrandListView;

    public PresaleBrandListPresenter(Context mContext, PresaleContract.IBrandListView iBrandListView) {
        this.mContext = mContext;
        this.iBrandListView = iBrandListView;
    }

    @Override
    public void onNext(Object o) {
        PresaleBrandListBean presaleBrandListBean = (PresaleBrandListBean) o;
        LogUtils.i("presaleBrandListBean", presaleBrandListBean.toString());
        // A reply with isSuccess false is only logged; the view gets no callback, so it must not
        // wait on one.
        if (presaleBrandListBean.isSuccess()) {
            iBrandListView.getBrandListForWeb(presaleBrandListBean);
        }
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void getBrandListForWeb(String token) {
        // Only a token is sent; the result is the same list for that token, and each call
        // overwrites mSubscription.
        mSubscription = RetrofitNet.getRetrofitApi().getBrandListForWeb(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber(mContext, this));
    }
}
