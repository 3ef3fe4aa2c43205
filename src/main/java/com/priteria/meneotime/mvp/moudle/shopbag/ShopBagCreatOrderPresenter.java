/*
 * Sends a pre-order request for the cart entries in ids and passes the unparsed response body to
 * the view. createOrder subscribes on the io scheduler and observes on the main thread, so onNext
 * and the view callback run on the UI thread. The stored subscription lets unSubscribe cancel the
 * most recent request.
 */
package com.priteria.meneotime.mvp.moudle.shopbag;

import android.content.Context;

import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;

import okhttp3.ResponseBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopBagCreatOrderPresenter implements ShopBagContract.IShopBagCreateOrderPresenter,RetrofitOnNextListener {
    private Context mContext;
    private ShopBagContract.IShopBagCreateOrderView iShopBagCreateOrderView;
    private Subscription mSubscription;

    public ShopBagCreatOrderPresenter(Context context,ShopBagContract.IShopBagCreateOrderView shopBagCreateOrderView){
        this.mContext=context;
        this.iShopBagCreateOrderView=shopBagCreateOrderView;
    }
    @Override
    public void createOrder(String token, String ids) {
        // Only the latest subscription is kept, so calling again before the previous request ends
        // overwrites it and unSubscribe then cancels only the newer one.
        mSubscription=RetrofitNet.getRetrofitApi().ShopcartPreOrder(token,ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext,this));
    }

    @Override
    public void onNext(Object o) {
        ResponseBody responseBody=(ResponseBody)o;
        iShopBagCreateOrderView.createOrder(responseBody);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // The checks make unSubscribe a no-op before any request and when the subscription is
        // already unsubscribed.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }
}
