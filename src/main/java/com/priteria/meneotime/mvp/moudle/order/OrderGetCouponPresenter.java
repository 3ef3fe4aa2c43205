/*
 * Fetches the user's coupons for an order, from either the regular list or the advance list. Both
 * methods forward token, use status, sp, total price and coupon type to their own API call on the
 * IO scheduler and observe on the main thread. Unlike the other order presenters, they build the
 * ProgressSubscriber with a false third argument. The result comes back through the shared onNext,
 * which logs it and passes it to IOrderCouponUserView.GetCouponUser, so both lists reach the view
 * through the same callback.
 */
package com.priteria.meneotime.mvp.moudle.order;

import android.content.Context;

import com.priteria.meneotime.entity.GetCouponUserResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderGetCouponPresenter implements OrderContract.IOrderCouponUserPresenter, RetrofitOnNextListener {
    private Subscription mSubscription;
    private Context mContext;
    private OrderContract.IOrderCouponUserView iOrderCouponUserView;

    public OrderGetCouponPresenter(Context mContext, OrderContract.IOrderCouponUserView iOrderCouponUserView) {
        this.mContext = mContext;
        this.iOrderCouponUserView = iOrderCouponUserView;
    }

    @Override
    public void onNext(Object result) {
        // A null result passes the cast but makes the following toString throw.
        GetCouponUserResultBean couponUserResultBean = (GetCouponUserResultBean) result;
        LogUtils.i("couponUserResultBean",couponUserResultBean.toString());
        iOrderCouponUserView.GetCouponUser(couponUserResultBean);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void getCouponUser(String token, String useStatus, String sp, String totalPrice, String couponType) {
        mSubscription = RetrofitNet.getRetrofitApi().getCouponUser(token, useStatus,sp, totalPrice, couponType)
                .subscribeOn(Schedulers.io())//被观察者运行在io线程，也就是network
                .observeOn(AndroidSchedulers.mainThread())//下面的内容运行在mainThread
                .subscribe(new ProgressSubscriber(mContext, this,false));
    }

    @Override
    public void getAdvanceCouponUser(String token, String useStatus, String sp, String totalPrice, String couponType) {
        // Same pipeline as getCouponUser but on the advance-coupon endpoint, and it also
        // overwrites mSubscription.
        mSubscription = RetrofitNet.getRetrofitApi().getAdvanceCouponUser(token, useStatus,sp, totalPrice, couponType)
                .subscribeOn(Schedulers.io())//被观察者运行在io线程，也就是network
                .observeOn(AndroidSchedulers.mainThread())//下面的内容运行在mainThread
                .subscribe(new ProgressSubscriber(mContext, this,false));
    }

}
