/*
 * Loads a user record by token and uid and passes it to the view on success. getUserLoad starts
 * the request and keeps its Subscription, and ProgressSubscriber calls back into onNext with this
 * presenter as listener. onNext casts to UserLoadBean, logs it and calls getUserLoad on the view
 * only when isSuccess is true. unSubscribe stops the held request if it is still running.
 */
package com.priteria.meneotime.mvp.moudle.common;

import android.content.Context;

import com.priteria.meneotime.entity.UserLoadBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserLoadPresenter implements CommonContract.IUserLoadPresenter, RetrofitOnNextListener {

    private Context mContext;
    private Subscription mSubscription;
    private Boolean loginPro = true;
    private CommonContract.IUserLoadView iUserLoadView;

    public UserLoadPresenter(Context context, CommonContract.IUserLoadView iUserLoadView) {
        mContext = context;
        this.iUserLoadView = iUserLoadView;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // The null check covers a call made before getUserLoad ever ran; an already finished
        // request is skipped.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void onNext(Object o) {
        // The cast assumes getUser emits UserLoadBean; any other type throws ClassCastException.
        UserLoadBean userLoadBean = (UserLoadBean) o;
        LogUtils.i("commonReultBean", userLoadBean.toString());
        // An unsuccessful response gets no view call, so the view waits without a result.
        if(userLoadBean.isSuccess()){
            iUserLoadView.getUserLoad(userLoadBean);
        }
    }

    @Override
    public void getUserLoad(String token, String uid) {
        // Arguments go to getUser in order, token then uid. The call runs on IO and the callback on
        // the main thread.
        mSubscription = RetrofitNet
                .getRetrofitApi()
                .getUser(token, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));
    }
}
