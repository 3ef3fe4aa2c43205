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
 * One presenter serves both delete and favorite. deleteMode decides which view callback gets the
 * CommonBean response they share.
 */
public class ShopBagDeletePresenter implements ShopBagContract.IShopBagDeletePresenter,RetrofitOnNextListener {
    private Context mContext;
    private ShopBagContract.IShopBagDeleteView iShopBagDeleteView;
    private Subscription mSubscription;

    public ShopBagDeletePresenter(Context context,ShopBagContract.IShopBagDeleteView shopBagDeleteView){
        this.mContext=context;
        this.iShopBagDeleteView=shopBagDeleteView;
    }

    @Override
    public void deleteGoods(String token, String ids) {
        // Must be set before the request is subscribed, since onNext reads it when the response
        // arrives.
        deleteMode=true;
        mSubscription=RetrofitNet.getRetrofitApi().ShopcartDelete(token,ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext,this));
    }

    private boolean deleteMode;
    @Override
    public void favoriteGoods(String token, String ids, String shopCartId) {
        deleteMode=false;
        mSubscription=RetrofitNet.getRetrofitApi().ShopcartFavorite(token,ids,shopCartId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext,this));
    }

    @Override
    public void onNext(Object o) {
        CommonBean commonBean=(CommonBean)o;
        LogUtils.i("commonBean",commonBean.toString());
        // The flag holds the value of the most recent call, so the response goes to the callback
        // of whichever method was called last.
        if(deleteMode){
            iShopBagDeleteView.deleteGoods(commonBean);
        }else {
            iShopBagDeleteView.favoriteGoods(commonBean);
        }

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}
