/*
 * Fetches a page of dynamics from followed users and gives it to the view. dynamicFocus requests
 * it by token, cursor and size on the io scheduler. ProgressSubscriber delivers the reply to
 * onNext on the main thread, and onNext forwards it only when its list is non-null. unSubscribe
 * cancels the request most recently started, since each call overwrites the stored Subscription.
 */
package com.priteria.meneotime.mvp.moudle.dynamic;

import android.content.Context;

import com.priteria.meneotime.entity.DynamicFocusResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DynamicNewFousPresenter implements DynamicContract.DynamicFocusPresenter, RetrofitOnNextListener {
    private Subscription mSubscription;
    private Boolean loginPro = true;
    private DynamicContract.DynamicFocusView dynamicFocusView;
    private Context mContext;

    public DynamicNewFousPresenter(Context mContext, DynamicContract.DynamicFocusView dynamicFocusView) {
        this.mContext = mContext;
        this.dynamicFocusView = dynamicFocusView;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Null before the first request; a finished or cancelled subscription is left alone.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void dynamicFocus(String token, String cursor, String size) {
        mSubscription = RetrofitNet.getRetrofitApi()
                .getDynamicFocus(token, cursor, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));

    }

    @Override
    public void onNext(Object o) {
        // A reply of any other type throws ClassCastException here.
        DynamicFocusResultBean dynamicFocusResultBean = (DynamicFocusResultBean) o;
        LogUtils.i("dynamicContentResultBean", dynamicFocusResultBean.toString());
        // A reply without a list is dropped silently, and the view receives no callback for it.
        if (dynamicFocusResultBean.getDynamicFocusList() != null) {
            dynamicFocusView.dynamicFocus(dynamicFocusResultBean);
        }
    }
}
