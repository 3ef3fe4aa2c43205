/*
 * Requests SKU data for the attribute strings it is given and passes the result to the view.
 * getSKUResult forwards its four strings in the same order to GoodsSelectSKU and runs the request
 * on the io scheduler. The reply is delivered on the main thread to onNext, which casts it to
 * ShopBagSelectSKUBean and hands it to ShopBagSelectSKU.
 */
package com.priteria.meneotime.mvp.moudle.shopbag;

import android.content.Context;

import com.priteria.meneotime.entity.ShopBagSelectSKUBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 购物车内 选择SKU
 */

public class ShopBagSelecetSKUPresenter implements ShopBagContract.IShopBagSelectSKUPresenter,RetrofitOnNextListener {
    private Context mContext;
    private ShopBagContract.IShopBagSelectSKUView iShopBagSelectSKUView;
    private Subscription mSubscription;

    public ShopBagSelecetSKUPresenter(Context context,ShopBagContract.IShopBagSelectSKUView shopBagSelectSKUView){
        this.mContext=context;
        this.iShopBagSelectSKUView=shopBagSelectSKUView;
    }
    @Override
    public void getSKUResult(String token, String lumikeAttr, String icon, String iconValue) {
        // The parameter names here differ from the contract's, but the arguments are passed by
        // position, so the caller's order is what reaches the request.
        mSubscription=RetrofitNet.getRetrofitApi().GoodsSelectSKU(token,lumikeAttr,icon,iconValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext,this,false));
    }

    @Override
    public void onNext(Object o) {
        // The cast throws ClassCastException if the reply is not a ShopBagSelectSKUBean.
        ShopBagSelectSKUBean shopBagSelectSKUBean=(ShopBagSelectSKUBean)o;
        LogUtils.i("shopBagSelectSKUBean",shopBagSelectSKUBean.toString());
        iShopBagSelectSKUView.ShopBagSelectSKU(shopBagSelectSKUBean);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}
