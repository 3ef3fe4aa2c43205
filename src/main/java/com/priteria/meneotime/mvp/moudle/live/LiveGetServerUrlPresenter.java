/*
 * Fetches the live server address for a room and hands the LiveGetServerUrl reply to the view.
 * getServiceUrl subscribes a ProgressSubscriber built with the two-argument constructor and this
 * presenter as listener. onNext logs the reply and forwards it unchanged.
 */
package com.priteria.meneotime.mvp.moudle.live;

import android.content.Context;

import com.priteria.meneotime.entity.LiveGetServerUrl;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveGetServerUrlPresenter implements LiveContract.IServiceUrlPresenter, RetrofitOnNextListener {
    private Context mContext;
    private LiveContract.IServiceUrlView iServiceUrlView;
    private Subscription mSubscription;
    private Boolean mPro;

    public LiveGetServerUrlPresenter(Context mContext, LiveContract.IServiceUrlView iServiceUrlView) {
        this.mContext = mContext;
        this.iServiceUrlView = iServiceUrlView;
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void onNext(Object o) {
        // A reply that is not a LiveGetServerUrl throws ClassCastException here, and a null one
        // fails at toString.
        LiveGetServerUrl liveGetServerUrl = (LiveGetServerUrl) o;
        LogUtils.i("liveGetServerUrl", liveGetServerUrl.toString());

        iServiceUrlView.getServiceUrl(liveGetServerUrl);
    }


    @Override
    public void getServiceUrl(String authKey, String roomId) {

        // roomId is sent as given. The request runs on the IO scheduler and the reply is delivered
        // on the main thread.
        mSubscription = RetrofitNet.getRetrofitApi()
                .getServiceUrl(authKey, roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext,this));
    }
}
