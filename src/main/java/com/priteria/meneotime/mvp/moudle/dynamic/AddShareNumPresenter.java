/*
 * Sends the add-share-count request for one item and routes the reply to the view. addshareNum
 * builds the call from RetrofitNet, runs it on the IO scheduler and observes on the Android main
 * thread. It subscribes a ProgressSubscriber that gets this presenter as its listener. onNext then
 * checks isSuccess and either hands the bean to the view or shows the server message as a short
 * toast.
 */
package com.priteria.meneotime.mvp.moudle.dynamic;

import android.content.Context;

import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;
import com.priteria.meneotime.utils.ToastUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddShareNumPresenter implements DynamicContract.IAddshareNumPresenter, RetrofitOnNextListener {
    private Context mContext;
    private DynamicContract.IAddshareNumView iAddshareNumView;
    private Subscription mSubscription;

    public AddShareNumPresenter(Context mContext, DynamicContract.IAddshareNumView iAddshareNumView) {
        this.mContext = mContext;
        this.iAddshareNumView = iAddshareNumView;
    }

    @Override
    public void onNext(Object o) {
        // The cast assumes the addshareNum call emits a CommonReultBean; any other type would
        // throw ClassCastException here.
        CommonReultBean commonReultBean = (CommonReultBean) o;
        LogUtils.i("commonReultBean", commonReultBean.toString());
        if (commonReultBean.isSuccess()) {
            iAddshareNumView.addshareNum(commonReultBean);
        } else {
            // A failed result never reaches the view; the user only sees getMsg in a toast, on the
            // main thread because of observeOn.
            ToastUtils.shortToast(mContext, commonReultBean.getMsg());
        }
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void addshareNum(String token, String id) {
        Observable observable = RetrofitNet.getRetrofitApi().addshareNum(token, id);
        mSubscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));
    }
}
