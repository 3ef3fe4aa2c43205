/*
 * Submits an after-sale request and hands the server's raw response to the view. aftersale builds
 * the request through the shared Retrofit API, runs it on the IO scheduler and subscribes a
 * ProgressSubscriber with this presenter as its listener. The result comes back through onNext,
 * which passes it unchanged to IOrderAftersaleView.aftersaleResult.
 */
package com.priteria.meneotime.mvp.moudle.order;

import android.content.Context;

import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;

import okhttp3.ResponseBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderAftersalePresenter implements OrderContract.IOrderAftersalePresenter, RetrofitOnNextListener {
    /**
     * Holds only the handle of the latest aftersale call, since each call replaces it.
     */
    private Subscription mSubscription;
    private Context mContext;
    private OrderContract.IOrderAftersaleView iOrderAftersaleView;

    public OrderAftersalePresenter(Context mContext, OrderContract.IOrderAftersaleView iOrderAftersaleView) {
        this.mContext = mContext;
        this.iOrderAftersaleView = iOrderAftersaleView;
    }

    @Override
    public void onNext(Object result) {
        // The cast throws ClassCastException if the listener is given anything other than a
        // ResponseBody.
        ResponseBody afterSaleResultBean = (ResponseBody) result;
        iOrderAftersaleView.aftersaleResult(afterSaleResultBean);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }


    @Override
    public void aftersale(String token, String nums, String prices, String skuChildrenIds, String gids,String sid, String subOrderId, String phone,String annotation,String types,String userAddressId,String name) {
        // All twelve strings are forwarded unchanged in the order received, and observing on the
        // main thread lets onNext update the view directly.
        mSubscription = RetrofitNet.getRetrofitApi().aftersale(token, nums, prices, skuChildrenIds, gids,sid, subOrderId, phone, annotation, types, userAddressId, name)
                .subscribeOn(Schedulers.io())//被观察者运行在io线程，也就是network
                .observeOn(AndroidSchedulers.mainThread())//下面的内容运行在mainThread
                .subscribe(new ProgressSubscriber(mContext, this));
    }
}
