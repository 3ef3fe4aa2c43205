/*
 * Fetches WeChat or Alipay payment parameters for an order and hands the raw reply to the matching
 * view callback. Each method stores its channel in type and starts the Retrofit call, on an IO
 * thread with results on the main thread. The reply comes back through onNext, which reads type to
 * choose WXPayParam or AliPayParam. mSubscription holds only the most recent call, and that is the
 * one unSubscribe can cancel.
 */
package com.priteria.meneotime.mvp.moudle.orderpay;

import android.content.Context;

import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;

import okhttp3.ResponseBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WXPayParamPresenter implements OrderPayContract.IWXPayParamPresenter, RetrofitOnNextListener {

    private Context mContext;
    private Subscription mSubscription;
    private OrderPayContract.IWXPayParamView iwxPayParamView;
    // 0 = Alipay request, 1 = WeChat request
    private int type;

    public WXPayParamPresenter(Context mContext, OrderPayContract.IWXPayParamView iwxPayParamView) {
        this.mContext = mContext;
        this.iwxPayParamView = iwxPayParamView;
    }

    @Override
    public void onNext(Object o) {
        // The branch is picked from the current value of type, so a second request started before
        // the first reply lands redirects that reply too. A type outside 0 and 1 would drop it.
        ResponseBody responseBody = (ResponseBody) o;
        if (type == 0) {
            iwxPayParamView.AliPayParam(responseBody);
        } else if (type == 1) {
            iwxPayParamView.WXPayParam(responseBody);
        }
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void wxPayParam(String token, String oid) {
        // Setting type to 1 before subscribing sends this call's reply to WXPayParam.
        type = 1;
        mSubscription = RetrofitNet.getRetrofitApi().wxOrderPayParam(token, oid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber(mContext, this));
    }

    @Override
    public void aliPayParam(String token, String oid) {
        type = 0;
        mSubscription = RetrofitNet.getRetrofitApi().aliOrderPayParam(token, oid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber(mContext, this));
    }
}
