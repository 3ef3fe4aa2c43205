/*
 * Fetches a user's address list for a view: getAddr starts a token-authenticated request through
 * the Retrofit API, and the result comes back through onNext, which casts it and forwards it to
 * the view's GetAddr.
 */
package com.priteria.meneotime.mvp.moudle.mine;

import android.content.Context;

import com.priteria.meneotime.entity.AddrResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddrPresenter implements MineContract.IAddrPresenter, RetrofitOnNextListener {

    private Context mContext;
    private MineContract.IAddrView iAddrView;
    private Subscription mSubscription;
    private Boolean loginPro = true;

    public AddrPresenter(Context context, MineContract.IAddrView view) {

        this.mContext = context;
        this.iAddrView = view;

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void getAddr(String token) {

        // The call runs on an IO thread and is observed on the Android main thread, so GetAddr is
        // reached on the UI thread; each call replaces the stored Subscription with the new one.
        mSubscription = RetrofitNet.getRetrofitApi().getAllAddr(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));

    }

    @Override
    public void onNext(Object obj) {
        // A response of any other type throws ClassCastException here.
        AddrResultBean addrResultBean = (AddrResultBean) obj;
        LogUtils.i("addrResultBean", addrResultBean.toString());
        iAddrView.GetAddr(addrResultBean);
    }

}
