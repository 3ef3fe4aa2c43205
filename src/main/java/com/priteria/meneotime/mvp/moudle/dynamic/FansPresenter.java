/*
 * Loads one page of a user's fan list and hands it to the view. getFansPager sends token, uid,
 * type, cursor and size on the io scheduler, and ProgressSubscriber delivers the reply to onNext
 * on the main thread. onNext passes every reply on without checking for data, so the view must
 * cope with an empty bean.
 */
package com.priteria.meneotime.mvp.moudle.dynamic;

import android.content.Context;

import com.priteria.meneotime.entity.FocusFansListBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FansPresenter implements DynamicContract.IFansPagerPresenter, RetrofitOnNextListener {
    private Subscription mSubscription;
    private Boolean loginPro = true;
    private DynamicContract.IFansPagerView iFansPagerView;
    private Context mContext;

    public FansPresenter(Context mContext, DynamicContract.IFansPagerView iFansPagerView) {
        this.mContext = mContext;
        this.iFansPagerView = iFansPagerView;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void getFansPager(String token,String uid, String type, String cursor, String size) {
        // Each call replaces the stored Subscription, so only the latest request is referenced.
        mSubscription = RetrofitNet.getRetrofitApi()
                .getFansPager( token,uid, type, cursor, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));


    }

    @Override
    public void onNext(Object o) {
        // A reply of any other type throws ClassCastException here, and the view is then not
        // called.
        FocusFansListBean focusFansListBean = (FocusFansListBean) o;
        LogUtils.i("dynamicContentResultBean", focusFansListBean.toString());
        iFansPagerView.getFansPager(focusFansListBean);
    }
}
