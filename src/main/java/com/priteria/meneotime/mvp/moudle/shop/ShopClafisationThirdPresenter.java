/*
 * Loads a shop's goods list filtered by category, minor and sex, with position and size passed for
 * paging. getShopThird calls the getGoodsListBySidForWeb endpoint on an IO thread and observes it
 * on the main thread. A ProgressSubscriber holds this presenter as listener. Results go to the
 * view as a ShopClaficationThirdBean, and failures go to showFailedError after the subscriber's
 * own handling.
 */
package com.priteria.meneotime.mvp.moudle.shop;

import android.content.Context;

import com.priteria.meneotime.entity.ShopClaficationThirdBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopClafisationThirdPresenter implements ShopContract.IShopThirdPresenter, RetrofitOnNextListener {
    private Subscription mSubscription;
    private Context mContext;
    private ShopContract.IShopThirdView iShopThirdView;

    public ShopClafisationThirdPresenter(Context context, ShopContract.IShopThirdView iShopThirdView) {
        mContext = context;
        this.iShopThirdView = iShopThirdView;
    }

    @Override
    public void onNext(Object o) {
        ShopClaficationThirdBean shopClaficationThirdBean = (ShopClaficationThirdBean) o;
        LogUtils.i("shopClaficationThirdBean", shopClaficationThirdBean.toString());
        iShopThirdView.getShopThird(shopClaficationThirdBean);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void getShopThird(String token, String sid, String category, String minor, int sex, String position, String size) {
        // All seven arguments pass through unchanged and in the same order. position and size stay
        // Strings, with no parsing or range check before the request.
        mSubscription = RetrofitNet.getRetrofitApi().getGoodsListBySidForWeb(token, sid, category, minor, sex, position, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this) {
                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs before the view receives the message, which may be
                        // null.
                        super.onError(e);
                        iShopThirdView.showFailedError(e.getMessage());
                    }
                });
    }

}
