/*
 * Sends an order-creation request over WeChat or Alipay and routes the raw reply to the matching
 * view callback. Each create method records its channel in type, then starts the Retrofit call.
 * The call runs on an IO thread and is observed on the main thread. The ProgressSubscriber, given
 * this presenter as its listener, brings the reply to onNext, which reads type to choose the
 * callback. Only the latest subscription is kept for unSubscribe.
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

public class WXOrderSubPresenter implements OrderPayContract.IWxOrderPresenter, RetrofitOnNextListener {

    private Context mContext;
    private Subscription mSubscription;
    private OrderPayContract.IWxOrderView iWxOrderView;
    // 0 = Alipay request, 1 = WeChat request
    private int type;

    public WXOrderSubPresenter(Context mContext, OrderPayContract.IWxOrderView iWxOrderView) {
        this.mContext = mContext;
        this.iWxOrderView = iWxOrderView;
    }

    @Override
    public void onNext(Object o) {
        // type is read when the reply arrives, not when the call was made, so routing follows
        // whichever create method ran last. Before any call, type is still 0, the Alipay branch.
        ResponseBody responseBody = (ResponseBody) o;
        if (type == 0) {
            iWxOrderView.AliOrderAboutSub(responseBody);
        } else if (type == 1) {
            iWxOrderView.WxOrderAboutSub(responseBody);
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
    public void createWxOrderAboutSub(String token, String subOids) {
        // type must be set before subscribing so it is already in place when onNext runs.
        type = 1;
        mSubscription = RetrofitNet.getRetrofitApi().createWxOrderAboutSub(token, subOids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber(mContext, this));
    }

    @Override
    public void createAliOrderAboutSub(String token, String subOids) {
        type = 0;
        mSubscription = RetrofitNet.getRetrofitApi().createAliOrderAboutSub(token, subOids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber(mContext, this));
    }
}
