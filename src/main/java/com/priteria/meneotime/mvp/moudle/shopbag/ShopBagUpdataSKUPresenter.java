/*
 * Updates an item in the cart with new attribute strings and returns the server's CommonBean to
 * the view through selectSKU. updataSKU passes its six strings in order to ShopcartUpdateGoods,
 * runs the request on the io scheduler and receives the reply on the main thread.
 */
package com.priteria.meneotime.mvp.moudle.shopbag;

import android.content.Context;

import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 更新购物车里的商品
 */

public class ShopBagUpdataSKUPresenter implements ShopBagContract.IShopBagUpdataSKUPresenter,RetrofitOnNextListener {
    private Context mContext;
    private ShopBagContract.IShopBagSUpdataSKUView iShopBagSUpdataSKUView;
    private Subscription mSubscription;

    public ShopBagUpdataSKUPresenter(Context context,ShopBagContract.IShopBagSUpdataSKUView shopBagSUpdataSKUView){
        this.mContext=context;
        this.iShopBagSUpdataSKUView=shopBagSUpdataSKUView;
    }
    @Override
    public void updataSKU(String token, String goodsId, String shopCartId, String lumikeAttr, String icon, String iconValue) {
        // Arguments are passed by position in the order received; the names here differ from the
        // contract's, so the caller's order, not the names, decides each request field.
        mSubscription=RetrofitNet.getRetrofitApi().ShopcartUpdateGoods(token,goodsId,shopCartId,lumikeAttr,icon,iconValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext,this));
    }

    @Override
    public void onNext(Object o) {
        // The cast throws ClassCastException if the reply is not a CommonBean.
        CommonBean commonBean=(CommonBean)o;
        LogUtils.i("commonBean",commonBean.toString());
        iShopBagSUpdataSKUView.selectSKU(commonBean);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}
