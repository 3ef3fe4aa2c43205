/*
 * Loads presale categories at two levels: the first level from a token alone, the second for a
 * chosen typeOneId. Both levels land in onNext and reach the view through the single
 * getClafication callback. Each request method first calls unSubscribe to drop any pending
 * request. The call then runs on an IO thread with results observed on the main thread, so only
 * one reply at a time reaches the view.
 */
package com.priteria.meneotime.mvp.moudle.presale;

import android.content.Context;

import com.priteria.meneotime.entity.ClaficationResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PresaleClaficationPresenter implements PresaleContract.IClaficationPresenter, RetrofitOnNextListener {

    private Context mContext;
    private Subscription mSubscription;
    private PresaleContract.IClaficationView iClaficationView;

    public PresaleClaficationPresenter(Context mContext, PresaleContract.IClaficationView iClaficationView) {
        this.mContext = mContext;
        this.iClaficationView = iClaficationView;
    }

    @Override
    public void onNext(Object o) {
        // The same cast serves both levels, so both server replies must parse into
        // ClaficationResultBean or this throws ClassCastException.
        ClaficationResultBean clafficationResultBean = (ClaficationResultBean) o;
        LogUtils.i("claficationResultBean", clafficationResultBean.toString());
        iClaficationView.getClafication(clafficationResultBean);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Skips a null or already-finished subscription, so calling it before any request, or
        // twice, does nothing.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) mSubscription.unsubscribe();
    }


    @Override
    public void getClaficationFirst(String token) {
        // Cancelling first means a slower second-level reply cannot arrive after this first-level
        // one and overwrite it in the view.
        unSubscribe();
        mSubscription = RetrofitNet.getRetrofitApi().getPresaleClafication(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber(mContext, this));
    }

    @Override
    public void getClaficationSecond(String token, int typeOneId) {
        // Second level is keyed by typeOneId. A first-level request still pending is cancelled
        // first, since both replies share getClafication.
        unSubscribe();
        mSubscription = RetrofitNet.getRetrofitApi().getPresaleClaficaSecond(token, typeOneId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber(mContext, this));
    }
}
