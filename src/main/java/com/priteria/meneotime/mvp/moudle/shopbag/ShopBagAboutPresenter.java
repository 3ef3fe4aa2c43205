/*
 * Loads the shopping-cart list for a token and hands the parsed result to the view given to the
 * constructor. getShopBagList starts a Retrofit request that runs on the RxJava io scheduler. The
 * ProgressSubscriber then calls back into onNext on the Android main thread, where the payload is
 * cast and passed to the view.
 */
package com.priteria.meneotime.mvp.moudle.shopbag;

import android.content.Context;

import com.priteria.meneotime.entity.ShopBagResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取购物车列表相关业务
 */

public class ShopBagAboutPresenter implements ShopBagContract.IShopBagAboutPresenter,RetrofitOnNextListener {
    private Context mContext;
    private ShopBagContract.IShopBagAboutView iShopBagAboutView;
    private Subscription mSubscription;

    public ShopBagAboutPresenter(Context context,ShopBagContract.IShopBagAboutView shopBagAboutView){
        this.mContext=context;
        this.iShopBagAboutView=shopBagAboutView;
    }

    @Override
    public void getShopBagList(String token) {
        // Each call replaces the stored subscription; earlier requests are not cancelled here.
        mSubscription=RetrofitNet.getRetrofitApi().ShopcartList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext,this,false));
    }

    @Override
    public void onNext(Object o) {
        // The cast throws ClassCastException if the subscriber delivers anything other than a
        // ShopBagResultBean.
        ShopBagResultBean shopBagResultBean=(ShopBagResultBean)o;
        LogUtils.i("shopBagResultBean",shopBagResultBean.toString());
        iShopBagAboutView.getShopBagList(shopBagResultBean);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}
