/*
 * Loads one page of dynamics for the focus view. getFocusDynamic sends the token and the int page
 * to getFocusPagerDynamicV2, runs it on the IO scheduler, observes on the main thread and
 * subscribes a ProgressSubscriber with this presenter as listener. onNext casts the reply to
 * DynamicContentResultBean, logs it, and forwards it only when getData is not null.
 */
package com.priteria.meneotime.mvp.moudle.dynamic;

import android.content.Context;

import com.priteria.meneotime.entity.DynamicContentResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DynamicFocusPresenter implements DynamicContract.IFocusDynamicPresenter, RetrofitOnNextListener{
    private Context mContext;
    private DynamicContract.IFocusDynamicView iFocusDynamicView;
    private Subscription mSubscription;
    private Boolean loginPro = true;

    public DynamicFocusPresenter(Context mContext, DynamicContract.IFocusDynamicView iFocusDynamicView) {
        this.mContext = mContext;
        this.iFocusDynamicView = iFocusDynamicView;
    }

    @Override
    public void onNext(Object o) {
        DynamicContentResultBean dynamicContentResultBean = (DynamicContentResultBean) o;
        LogUtils.i("dynamicContentResultBean", dynamicContentResultBean.toString());
        // Replies whose getData is null produce no callback, so the view is not told about them.
        if (dynamicContentResultBean.getData() != null) {
            iFocusDynamicView.getFocusDynamic(dynamicContentResultBean);
        }
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void getFocusDynamic(String token, int page) {
        // page stays an int here, unlike the string paging values that other presenters in this
        // package send.
        Observable observable = RetrofitNet.getRetrofitApi().getFocusPagerDynamicV2(token, page);
        mSubscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));
    }
}
