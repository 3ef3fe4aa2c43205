/*
 * Does the same as the add presenter, but for the support-delete endpoint. getSurportDelete starts
 * the request on the IO scheduler, and results come back on the main thread through a
 * ProgressSubscriber that calls onNext. onNext then forwards them to the view's getSurportDelete.
 * The stored subscription lets unSubscribe stop a request that is still in flight.
 */
package com.priteria.meneotime.mvp.moudle.surportlike;

import android.content.Context;

import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SurportDeletePresenter implements SurportLikeContract.ISurportDeletePresenter, RetrofitOnNextListener{
    private SurportLikeContract.ISurportDeleteView iSurportDeleteView;
    private Subscription mSubscription;
    private Context mContext;
    private Boolean loginPro = true;

    public SurportDeletePresenter(Context context, SurportLikeContract.ISurportDeleteView iSurportDeleteView) {
        this.mContext = context;
        this.iSurportDeleteView = iSurportDeleteView;
    }
    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Guards against the case where no request has been started yet, and against cancelling
        // twice.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }
    @Override
    public void getSurportDelete(String userToken, String type, String typeid) {
        // Overwrites the previous subscription, so unSubscribe only reaches the latest request.
        mSubscription = RetrofitNet.getRetrofitApi().supportDelete(userToken, type, typeid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));
    }

    @Override
    public void onNext(Object obj) {
        // Throws ClassCastException for any item that is not a CommonReultBean.
        CommonReultBean commonReultBean = (CommonReultBean) obj;
        LogUtils.i("commonReultBean", commonReultBean.toString());
        iSurportDeleteView.getSurportDelete(commonReultBean);
    }
}
