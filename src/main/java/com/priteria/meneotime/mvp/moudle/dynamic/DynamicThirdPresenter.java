/*
 * Loads a page of dynamics for a type and third id, and reports both results and failures to the
 * view. getThirdDynamic sends the cursor as text and as a boxed Integer, runs the call on io, and
 * subscribes with a ProgressSubscriber whose onError is extended. Success goes to onNext on the
 * main thread, which forwards only replies with data. unSubscribe cancels the last started
 * request.
 */
package com.priteria.meneotime.mvp.moudle.dynamic;

import android.content.Context;

import com.priteria.meneotime.entity.DynamicContentResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DynamicThirdPresenter implements DynamicContract.IThirdDynamicPresenter, RetrofitOnNextListener {
    private Subscription mSubscription;
    private Boolean loginPro = true;
    private DynamicContract.IThirdDynamicView iThirdDynamicView;
    private Context mContext;

    public DynamicThirdPresenter(Context mContext, DynamicContract.IThirdDynamicView iThirdDynamicView) {
        this.mContext = mContext;
        this.iThirdDynamicView = iThirdDynamicView;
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
    public void getThirdDynamic(String token, String type, String thirdId, String size, String cursor) {
        // A cursor that is null or not a decimal integer throws NumberFormatException here, before
        // the request is built.
        mSubscription = RetrofitNet.getRetrofitApi()
                .getThirdDynamicEx(token, type, thirdId, size, cursor, Integer.valueOf(cursor))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this) {
                    // Lets the base subscriber handle the error first, then hands the view the
                    // message, which is null for exceptions built without one.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        iThirdDynamicView.showFailedError(e.getMessage());
                    }
                });


    }

    @Override
    public void onNext(Object o) {
        // A reply of any other type throws ClassCastException here.
        DynamicContentResultBean dynamicContentResultBean = (DynamicContentResultBean) o;
        LogUtils.i("dynamicContentResultBean", dynamicContentResultBean.toString());
        // Null data means no callback at all, not even showFailedError.
        if (dynamicContentResultBean.getData() != null) {
            iThirdDynamicView.getThirdDynamic(dynamicContentResultBean);
        }
    }
}
