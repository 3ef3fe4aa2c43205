/*
 * Fetches a shop's info by id for a view. getShopInfo runs the request on an IO thread, observes
 * it on the main thread, and subscribes a ProgressSubscriber built from only the context and this
 * presenter as listener. onNext casts the response to ShopInfoResultBean, logs it, and passes it
 * to the view's getShopInfo. Failures are not forwarded to the view.
 */
package com.priteria.meneotime.mvp.moudle.shop;

import android.content.Context;

import com.priteria.meneotime.entity.ShopInfoResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopInfoPresenter implements ShopContract.IShopInfoPresenter, RetrofitOnNextListener {
    private Subscription mSubscription;
    private Context mContext;
    private Boolean mPro;
    private ShopContract.IShopInfoView iShopInfoView;

    public ShopInfoPresenter(Context context, ShopContract.IShopInfoView iShopInfoView) {
        mContext = context;
        this.iShopInfoView = iShopInfoView;
        mPro=mPro;
    }

    @Override
    public void onNext(Object o) {
        // Any response that is not a ShopInfoResultBean throws ClassCastException on this cast.
        ShopInfoResultBean shopInfoResultBean = (ShopInfoResultBean) o;
        LogUtils.i("presaleClendarListBean", shopInfoResultBean.toString());
        iShopInfoView.getShopInfo(shopInfoResultBean);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void getShopInfo(String token, String id) {
        // Unlike the goods and presale presenters, this uses the two-argument ProgressSubscriber,
        // so mPro is not passed on. Each call replaces mSubscription.
        mSubscription = RetrofitNet.getRetrofitApi().getShopInfo(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));
    }

}
