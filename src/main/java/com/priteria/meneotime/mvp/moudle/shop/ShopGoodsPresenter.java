/*
 * Loads a shop's goods for a view through three request overloads: cursor, cursor with filters,
 * and page/size with filters. Each one subscribes a ProgressSubscriber built from the context,
 * this presenter as listener, and the mPro flag, on an IO thread with main-thread delivery. onNext
 * branches on isNewBean to cast the response to ShopGoodsResultBean or ShopGoodsResultBeanV23 and
 * calls the matching view overload. The flag is fixed by the constructor, so the caller must
 * choose the constructor that matches the endpoint's response shape. Only the page/size overload
 * forwards failures to the view.
 */
package com.priteria.meneotime.mvp.moudle.shop;

import android.content.Context;

import com.priteria.meneotime.entity.ShopGoodsResultBean;
import com.priteria.meneotime.entity.ShopGoodsResultBeanV23;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopGoodsPresenter implements ShopContract.IShopGoodsPresenter, RetrofitOnNextListener {
    private Subscription mSubscription;
    private Context mContext;
    /**
     * This flag goes unchanged into every ProgressSubscriber this presenter creates; what it
     * controls is decided inside ProgressSubscriber.
     */
    private Boolean mPro;
    // Selects which response bean type onNext expects
    private Boolean isNewBean = false;
    private ShopContract.IShopGoodsView iShopGoodsView;

    /**
     * This constructor leaves isNewBean false, so every response is treated as a
     * ShopGoodsResultBean.
     */
    public ShopGoodsPresenter(Context context, ShopContract.IShopGoodsView iShopGoodsView, Boolean mPro) {
        mContext = context;
        this.iShopGoodsView = iShopGoodsView;
        this.mPro = mPro;

    }

    /**
     * Pass true for isNewBean when the endpoint returns the V23 bean. For example, new
     * ShopGoodsPresenter(ctx, view, true, true) makes onNext cast to ShopGoodsResultBeanV23 and
     * call getShopGoods(ShopGoodsResultBeanV23).
     */
    public ShopGoodsPresenter(Context context, ShopContract.IShopGoodsView iShopGoodsView, Boolean mPro, boolean isNewBean) {
        mContext = context;
        this.iShopGoodsView = iShopGoodsView;
        this.mPro = mPro;
        this.isNewBean = isNewBean;
    }

    @Override
    public void onNext(Object o) {
        // The ! unboxes the Boolean. Both constructors leave it non-null: the field starts as
        // false, and the four-argument constructor stores a primitive.
        if (!isNewBean) {
            // If the flag does not match the actual response type, this cast, or the one in the
            // else branch, throws ClassCastException.
            ShopGoodsResultBean shopGoodsResultBean = (ShopGoodsResultBean) o;
            LogUtils.i("shopGoodsResultBean", shopGoodsResultBean.toString());
            iShopGoodsView.getShopGoods(shopGoodsResultBean);
        } else {
            ShopGoodsResultBeanV23 shopGoodsResultBeanV23 = (ShopGoodsResultBeanV23) o;
            LogUtils.i("shopGoodsResultBeanV23", shopGoodsResultBeanV23.toString());
            iShopGoodsView.getShopGoods(shopGoodsResultBeanV23);
        }
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void getShopGoods(String token, String sid, String sort, String cursor) {

        // This is the cursor request without filters. A failure here is not passed to the view's
        // showFailedError.
        mSubscription = RetrofitNet.getRetrofitApi().getShopGoods(token, sid, sort, cursor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this, mPro));
    }


    @Override
    public void getShopGoods(String token, String sid, String sort, String cursor, String startPrice, String endPrice, String saleType, String category, String minor, int sex) {

        // This adds the price range, sale type, category, minor and sex filters to the cursor
        // request. Failures are still not forwarded to the view.
        mSubscription = RetrofitNet.getRetrofitApi().getShopGoods(token, sid, sort, cursor, startPrice, endPrice, saleType, category, minor, sex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this, mPro));
    }

    @Override
    public void getShopGoods(String token, String sid, String sort, long page, long size, String startPrice, String endPrice, String saleType, String category, String minor, int sex) {
        // Here page and size are longs rather than a String cursor. This is the only overload that
        // also reports failures to the view.
        mSubscription = RetrofitNet.getRetrofitApi().getShopGoods(token, sid, sort, page, size, startPrice, endPrice, saleType, category, minor, sex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this, mPro) {
                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first, then the view shows the message, which can
                        // be null.
                        super.onError(e);
                        iShopGoodsView.showFailedError(e.getMessage());
                    }
                });
    }

}
