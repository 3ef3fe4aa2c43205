/*
 * Loads shop categories at two levels for a view. getShopClafication asks by shop sid, and
 * getShopClaficationSecond narrows that by an extra id. Both subscribe a ProgressSubscriber with
 * this presenter as listener, on an IO thread with main-thread delivery. Both results come back
 * through onNext as a ClaficationResultBean to the view's single getShopClafication callback. The
 * presenter does not forward failures to the view.
 */
package com.priteria.meneotime.mvp.moudle.shop;

import android.content.Context;

import com.priteria.meneotime.entity.ClaficationResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopClafisationPresenter implements ShopContract.IShopClaficationPresenter, RetrofitOnNextListener {
    private Subscription mSubscription;
    private Context mContext;
    private ShopContract.IShopClaficationView iShopClaficationView;

    public ShopClafisationPresenter(Context context, ShopContract.IShopClaficationView iShopClaficationView) {
        mContext = context;
        this.iShopClaficationView = iShopClaficationView;
    }

    @Override
    public void onNext(Object o) {
        // Both category requests end in this one cast, so each endpoint must return a
        // ClaficationResultBean, or a ClassCastException is thrown.
        ClaficationResultBean claficationResultBean = (ClaficationResultBean) o;
        LogUtils.i("claficationResultBean", claficationResultBean.toString());
        iShopClaficationView.getShopClafication(claficationResultBean);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void getShopClafication(String token, String sid) {
        mSubscription = RetrofitNet.getRetrofitApi().getShopClafication(token, sid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));
    }

    @Override
    public void getShopClaficationSecond(String token, String sid, String id) {
        // The result reaches the view through the same callback as the first-level call, so the
        // view cannot tell the two levels apart from the callback alone. This call also replaces
        // mSubscription.
        mSubscription = RetrofitNet.getRetrofitApi().getShopClaficationSecond(token, sid, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));
    }


}
