/*
 * Requests the dynamic style data for a token and passes a successful reply to the view.
 * getDynamicStyle runs the call on the io scheduler, and ProgressSubscriber delivers the result to
 * onNext on the main thread. There, the bean's success flag decides whether the view hears about
 * it.
 */
package com.priteria.meneotime.mvp.moudle.dynamic;

import android.content.Context;

import com.priteria.meneotime.entity.DynamicStyleResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DynamicStylePresenter implements DynamicContract.IDynamicStylePresenter, RetrofitOnNextListener {
    private Subscription mSubscription;
    private Boolean loginPro = true;
    private DynamicContract.IDynamicStyleView iDynamicStyleView;
    private Context mContext;

    public DynamicStylePresenter(Context mContext, DynamicContract.IDynamicStyleView iDynamicStyleView) {
        this.mContext = mContext;
        this.iDynamicStyleView = iDynamicStyleView;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void getDynamicStyle(String token) {
        // observeOn(mainThread) is what lets onNext call the view directly; without it the
        // callback would arrive on an io thread.
        mSubscription = RetrofitNet.getRetrofitApi()
                .getDynamicStyle(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));


    }

    @Override
    public void onNext(Object o) {
        // A reply of any other type throws ClassCastException here.
        DynamicStyleResultBean dynamicStyleResultBean = (DynamicStyleResultBean) o;
        LogUtils.i("dynamicStyleResultBean", dynamicStyleResultBean.toString());
        // When isSuccess is false, the reply is logged above but never shown, and no error
        // callback is made.
        if (dynamicStyleResultBean.isSuccess()) {
            iDynamicStyleView.getDynamicStyle(dynamicStyleResultBean);
        }
    }
}
