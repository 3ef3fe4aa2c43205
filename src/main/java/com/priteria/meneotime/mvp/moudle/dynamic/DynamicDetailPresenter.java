/*
 * Loads the detail of one item and shows it only when data came back. The constructor stores
 * isProgress in Pro, and getDynamicDetail runs the request on the IO scheduler with results on the
 * main thread, using a ProgressSubscriber that gets Pro as its third argument. onNext casts to
 * DynamicDetailBean, logs it, and forwards it when getData is not null.
 */
package com.priteria.meneotime.mvp.moudle.dynamic;

import android.content.Context;

import com.priteria.meneotime.entity.DynamicDetailBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DynamicDetailPresenter implements DynamicContract.IDynamicDetailPresenter, RetrofitOnNextListener {
    private Context mContext;
    private DynamicContract.IDynamicDetailView iDynamicDetailView;
    private Subscription mSubscription;
    /**
     * The true default never takes effect because the constructor always assigns isProgress.
     */
    private Boolean Pro = true;

    public DynamicDetailPresenter(Context mContext, DynamicContract.IDynamicDetailView iDynamicDetailView, boolean isProgress) {
        this.mContext = mContext;
        this.iDynamicDetailView = iDynamicDetailView;
        this.Pro = isProgress;
    }


    @Override
    public void onNext(Object o) {
        DynamicDetailBean dynamicDetailBean = (DynamicDetailBean) o;
        LogUtils.i("dynamicDetailBean", dynamicDetailBean.toString());
        // A null getData ends the call with no view callback.
        if (dynamicDetailBean.getData() != null) {
            iDynamicDetailView.getDynamicDetail(dynamicDetailBean);
        }
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void getDynamicDetail(String token, String consultationId) {
        // token and consultationId go to the API unchanged.
        Observable observable = RetrofitNet.getRetrofitApi().getDynamicDetail(token, consultationId);
        mSubscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this, Pro));
    }
}
