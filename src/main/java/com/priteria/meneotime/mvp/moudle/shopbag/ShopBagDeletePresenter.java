/*
 * Deletes cart entries or moves them to favorites, and routes the shared CommonBean reply to the
 * view callback of the action that made it. Each request gets its own listener from listenerFor,
 * which writes deleteMode before delegating to onNext. This makes the flag read there match the
 * request being answered, even when a delete and a favorite overlap. Responses arrive on the main
 * thread, so each write and its read happen in sequence.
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
        // The listener made for this request sets it again when the response arrives, so a later
        // favorite call cannot redirect this response.
        deleteMode=true;
        mSubscription=RetrofitNet.getRetrofitApi().ShopcartDelete(token,ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext,listenerFor(true)));
    }

    /**
     * Wraps the presenter's onNext with a fixed mode; for example, listenerFor(false) sets
     * deleteMode to false and then calls onNext, which picks favoriteGoods.
     */
    private RetrofitOnNextListener listenerFor(final boolean delete){
        return new RetrofitOnNextListener() {
            @Override
            public void onNext(Object o) {
                deleteMode=delete;
                ShopBagDeletePresenter.this.onNext(o);
            }
        };
    }

    /**
     * Read only in onNext; the value set by the request methods is overwritten by the listener
     * before any response is handled.
     */
    private boolean deleteMode;
    @Override
    public void favoriteGoods(String token, String ids, String shopCartId) {
        deleteMode=false;
        mSubscription=RetrofitNet.getRetrofitApi().ShopcartFavorite(token,ids,shopCartId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext,listenerFor(false)));
    }

    @Override
    public void onNext(Object o) {
        // Both endpoints must yield a CommonBean or the cast throws.
        CommonBean commonBean=(CommonBean)o;
        LogUtils.i("commonBean",commonBean.toString());
        // The flag is set from the request this response belongs to, so the response goes to the
        // callback of the method that made that request.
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
