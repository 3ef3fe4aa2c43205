/*
 * Requests a page of dynamics for the favorite view and can cancel that request. dynamicFavorite
 * passes its five strings to getFavoritePagerDynamic, runs the call on the IO scheduler, observes
 * on the main thread and keeps the Subscription in mSubscription. unSubscribe reads that field to
 * stop delivery, and onNext forwards a DynamicContentResultBean only when getData is not null.
 */
package com.priteria.meneotime.mvp.moudle.dynamic;

import android.content.Context;

import com.priteria.meneotime.entity.DynamicContentResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for favorite-page dynamics.
 */
public class DynamicFavoritePresenter implements DynamicContract.IDynamicFavoritePresenter, RetrofitOnNextListener{
    private Context mContext;
    private DynamicContract.IDynamicFavoriteView iDynamicFavoriteView;
    /**
     * Holds only the latest request; a second dynamicFavorite call overwrites it, so unSubscribe
     * can cancel only the most recent one.
     */
    private Subscription mSubscription;
    private Boolean loginPro = true;

    public DynamicFavoritePresenter(Context mContext, DynamicContract.IDynamicFavoriteView iDynamicFavoriteView) {
        this.mContext = mContext;
        this.iDynamicFavoriteView = iDynamicFavoriteView;
    }

    @Override
    public void onNext(Object o) {
        DynamicContentResultBean dynamicContentResultBean = (DynamicContentResultBean) o;
        LogUtils.i("dynamicContentResultBean", dynamicContentResultBean.toString());
        if (dynamicContentResultBean.getData() != null) {
            iDynamicFavoriteView.dynamicFavorite(dynamicContentResultBean);
        }
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // The null check covers a call to unSubscribe before any request, and isUnsubscribed skips
        // a subscription that is already unsubscribed.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void dynamicFavorite(String token, String type, String uid, String cur, String isPro) {
        Observable observable = RetrofitNet.getRetrofitApi().getFavoritePagerDynamic(token, type,uid,cur,isPro);
        mSubscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));
    }
}
