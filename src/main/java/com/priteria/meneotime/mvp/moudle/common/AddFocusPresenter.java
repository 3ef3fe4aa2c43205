/*
 * Removes a favorite by type and type_id and passes the server's CommonReultBean to an
 * IFavoriteDeleteView. addFavoriteDelete starts the request on the I/O scheduler and observes it
 * on the main thread. Results reach onNext through the ProgressSubscriber, for which this
 * presenter is the RetrofitOnNextListener. Unlike the sibling presenters, the subscriber is an
 * anonymous subclass that also reports errors to the view.
 */
package com.priteria.meneotime.mvp.moudle.common;

import android.content.Context;

import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Each instance is bound to one Context and one view for its whole life, so a screen creates its
 * own presenter rather than sharing one.
 */
public class AddFocusPresenter implements CommonContract.IFocusfansPresenter,RetrofitOnNextListener {
    private Context mContext;
    private CommonContract.IFocusfansView iFocusfansView;

    public AddFocusPresenter(Context mContext, CommonContract.IFocusfansView iFocusfansView) {
        this.mContext = mContext;
        this.iFocusfansView = iFocusfansView;
    }

    private Boolean loginPro=true;

    @Override
    public void onNext(Object o) {
        // The cast requires the addFocusfans endpoint to emit a CommonReultBean; any other payload
        // throws ClassCastException, and a null payload fails on the toString call below.
        CommonReultBean commonReultBean = (CommonReultBean) o;
        LogUtils.i("commonReultBean",commonReultBean.toString());
        // A reply with isSuccess false is logged and then dropped, so the view is told only about
        // accepted follows and never about refused ones.
        if (commonReultBean.isSuccess()) {
            iFocusfansView.addFocusfans(commonReultBean);
        }
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    /**
     * Each call to addFocusfans overwrites this with the newest request's Subscription, so only
     * the last request stays reachable from here.
     */
    private Subscription mSubscription;
    @Override
    public void addFocusfans(String token,String type, String thir_id) {
        // subscribeOn moves the network call off the caller's thread onto the I/O pool, and
        // observeOn brings the reply back to the Android main thread so the view may touch UI.
        mSubscription=RetrofitNet.getRetrofitApi().addFocusfans(token,type,thir_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext,this));
    }
}
