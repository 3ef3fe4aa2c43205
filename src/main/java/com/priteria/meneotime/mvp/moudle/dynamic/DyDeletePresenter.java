/*
 * Deletes one item on the server and passes the raw result to the view. dynamicDelete issues the
 * request on the IO scheduler, observes on the main thread and subscribes a ProgressSubscriber
 * with this presenter as listener. onNext casts the reply to CommonReultBean and forwards it
 * whatever its success flag, so the view has to check the outcome itself.
 */
package com.priteria.meneotime.mvp.moudle.dynamic;

import android.content.Context;

import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DyDeletePresenter implements DynamicContract.DynamicDeletePresenter, RetrofitOnNextListener {
    private Context mContext;
    private DynamicContract.DynamicDeleteView dynamicDeleteView;
    private Subscription mSubscription;
    private Boolean loginPro = true;

    public DyDeletePresenter(Context mContext, DynamicContract.DynamicDeleteView dynamicDeleteView) {
        this.mContext = mContext;
        this.dynamicDeleteView = dynamicDeleteView;
    }

    @Override
    public void onNext(Object o) {
        CommonReultBean commonReultBean = (CommonReultBean) o;
        LogUtils.i("dynamicContentResultBean", commonReultBean.toString());
            // Unlike AddShareNumPresenter, no isSuccess check happens before the view is called.
            dynamicDeleteView.dynamicDelete(commonReultBean);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void dynamicDelete(String token, String seriousId) {
        // seriousId fills the contract's serId parameter and goes to the API unchanged.
        Observable observable = RetrofitNet.getRetrofitApi().dynamicDelete(token, seriousId);
        mSubscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));
    }
}
