/*
 * Creates a sub-order and returns the server's raw response to the view. orderCreat sends the
 * token, request payload and expected total price through the shared Retrofit API on the IO
 * scheduler and observes on the main thread. It registers this presenter with a
 * ProgressSubscriber, so the response arrives in onNext and goes straight to
 * IOrderCreatView.orderCreat.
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

public class OrderCreatPresenter implements OrderContract.IOrderCreatPresenter, RetrofitOnNextListener {
    private Subscription mSubscription;
    private Context mContext;
    private OrderContract.IOrderCreatView iOrderCreatView;

    public OrderCreatPresenter(Context mContext, OrderContract.IOrderCreatView iOrderCreatView) {
        this.mContext = mContext;
        this.iOrderCreatView = iOrderCreatView;
    }

    @Override
    public void onNext(Object result) {
        // The body is passed on unread, and any other result type would fail this cast.
        ResponseBody orderCreatResultBean = (ResponseBody) result;
        iOrderCreatView.orderCreat(orderCreatResultBean);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void orderCreat(String token, String reqOrder, String checkTotalPrice) {
        // Replaces mSubscription with the handle of this request.
        mSubscription = RetrofitNet.getRetrofitApi().createSubOrder(token, reqOrder, checkTotalPrice)
                .subscribeOn(Schedulers.io())//被观察者运行在io线程，也就是network
                .observeOn(AndroidSchedulers.mainThread())//下面的内容运行在mainThread
                .subscribe(new ProgressSubscriber(mContext, this));
    }
}
