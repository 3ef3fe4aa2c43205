/*
 * Loads paged order lists for one screen: all orders, or those waiting for payment, shipping,
 * receipt or a review. Each of the five methods sends token, cursor and size to its own API
 * endpoint on the IO scheduler and observes on the main thread. Every response ends in the shared
 * onNext, which casts it to OrderListResultBean, logs it and passes it to
 * IOrderListView.getOrderList, so matching a result to the request that produced it is left to the
 * caller. The send, receive and comment loads also report failures through showFailedError, while
 * the all-orders and payment loads leave errors to ProgressSubscriber alone.
 */
package com.priteria.meneotime.mvp.moudle.order;

import android.content.Context;

import com.priteria.meneotime.entity.OrderListResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderListPresenter implements OrderContract.IOrderListPresenter, RetrofitOnNextListener {
    /**
     * Each list request overwrites this, so only the newest request's handle is kept.
     */
    private Subscription mSubscription;
    private Context mContext;
    private OrderContract.IOrderListView iOrderListView;

    public OrderListPresenter(Context mContext, OrderContract.IOrderListView iOrderListView) {
        this.mContext = mContext;
        this.iOrderListView = iOrderListView;
    }

    @Override
    public void onNext(Object result) {
        // Casting a null result succeeds, but the toString call below then throws.
        OrderListResultBean orderListResultBean = (OrderListResultBean) result;
        LogUtils.i("orderListResultBean",orderListResultBean.toString());
        iOrderListView.getOrderList(orderListResultBean);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void getOrderList(String token, String cursor, String size) {
        mSubscription = RetrofitNet.getRetrofitApi().getSubOrder(token, cursor, size)
                .subscribeOn(Schedulers.io())//被观察者运行在io线程，也就是network
                .observeOn(AndroidSchedulers.mainThread())//下面的内容运行在mainThread
                .subscribe(new ProgressSubscriber(mContext, this));
    }

    @Override
    public void getOrderPayList(String token, String cursor, String size) {
        // Unlike the send, receive and comment lists, this load has no onError override, so the
        // view is not told of a failure directly.
        mSubscription = RetrofitNet.getRetrofitApi().getWaitPayPager(token, cursor, size)
                .subscribeOn(Schedulers.io())//被观察者运行在io线程，也就是network
                .observeOn(AndroidSchedulers.mainThread())//下面的内容运行在mainThread
                .subscribe(new ProgressSubscriber(mContext, this));
    }

    @Override
    public void getOrderSendList(String token, String cursor, String size) {
        mSubscription = RetrofitNet.getRetrofitApi().getWaitSendPager(token, cursor, size)
                .subscribeOn(Schedulers.io())//被观察者运行在io线程，也就是network
                .observeOn(AndroidSchedulers.mainThread())//下面的内容运行在mainThread
                .subscribe(new ProgressSubscriber(mContext, this) {
                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first, and only then is the
                        // view told.
                        super.onError(e);
                        // getMessage can return null, for example for an exception created without
                        // a message, so showFailedError may receive null.
                        iOrderListView.showFailedError(e.getMessage());
                    }
                });
    }

    @Override
    public void getOrderReceiveList(String token, String cursor, String size) {
        mSubscription = RetrofitNet.getRetrofitApi().getWaitReceivePager(token, cursor, size)
                .subscribeOn(Schedulers.io())//被观察者运行在io线程，也就是network
                .observeOn(AndroidSchedulers.mainThread())//下面的内容运行在mainThread
                .subscribe(new ProgressSubscriber(mContext, this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        iOrderListView.showFailedError(e.getMessage());
                    }
                });
    }

    @Override
    public void getOrderCommentList(String token, String cursor, String size) {
        mSubscription = RetrofitNet.getRetrofitApi().getWaitCommentPager(token, cursor, size)
                .subscribeOn(Schedulers.io())//被观察者运行在io线程，也就是network
                .observeOn(AndroidSchedulers.mainThread())//下面的内容运行在mainThread
                .subscribe(new ProgressSubscriber(mContext, this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        iOrderListView.showFailedError(e.getMessage());
                    }
                });
    }
}
