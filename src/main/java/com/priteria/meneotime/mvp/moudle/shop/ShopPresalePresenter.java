/*
 * Fetches a shop's presale items by shop sid, paged by int page and size, and reports them to a
 * view. getShopPresale runs on an IO thread, delivers on the main thread, and subscribes a
 * ProgressSubscriber built with the context, this presenter as listener, and the mPro flag from
 * the constructor. onNext casts the response to ShopPresaleResultBean and passes it to the view.
 * Failures are not forwarded to the view.
 */
package com.priteria.meneotime.mvp.moudle.shop;

import android.content.Context;

import com.priteria.meneotime.entity.ShopPresaleResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopPresalePresenter implements ShopContract.IShopPresalePresenter, RetrofitOnNextListener {
    private Subscription mSubscription;
    private Context mContext;
    private ShopContract.IShopPresaleView iShopPresaleView;
    /**
     * This is stored exactly as the caller passes it and goes to every ProgressSubscriber this
     * presenter creates.
     */
    private Boolean mPro;

    public ShopPresalePresenter(Context context, ShopContract.IShopPresaleView shopPresaleView, Boolean pro) {
        mContext = context;
        this.iShopPresaleView = shopPresaleView;
        this.mPro = pro;
    }

    @Override
    public void onNext(Object o) {
        ShopPresaleResultBean shopPresaleResultBean = (ShopPresaleResultBean) o;
        LogUtils.i("shopPresaleResultBean", shopPresaleResultBean.toString());
        iShopPresaleView.getShopPresale(shopPresaleResultBean);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void getShopPresale(String token, String sid, int page, int size) {
        // page and size go to the API unchanged, with no range check. Each call replaces
        // mSubscription with the newest request.
        mSubscription = RetrofitNet.getRetrofitApi().getShopPresale(token, sid, page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this, mPro));
    }


}
