/*
 * Loads a page of the support list for a type and third id and passes it to the view.
 * getSupportDynamic parses the cursor and sends it both as text and as an int, along with the
 * other strings. The reply comes back through ProgressSubscriber to onNext on the main thread,
 * which forwards it only when its data is present.
 */
package com.priteria.meneotime.mvp.moudle.dynamic;

import android.content.Context;

import com.priteria.meneotime.entity.DynamicContentResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DynamicSurpportPresenter implements DynamicContract.ISurpportDynamicPresenter, RetrofitOnNextListener {
    private Subscription mSubscription;
    private DynamicContract.ISurpportDynamicView iSurpportDynamicView;
    private Context mContext;

    public DynamicSurpportPresenter(Context mContext, DynamicContract.ISurpportDynamicView iSurpportDynamicView) {
        this.mContext = mContext;
        this.iSurpportDynamicView = iSurpportDynamicView;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void getSupportDynamic(String token, String type, String thirdId, String size, String cursor) {
        // cursor must hold a decimal integer. "20" is sent as "20" and as 20, while null or "abc"
        // throws NumberFormatException here, in the caller's thread, before any request starts.
        mSubscription = RetrofitNet.getRetrofitApi()
                .getSupportList(token, type, thirdId, size, cursor, Integer.valueOf(cursor).intValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));


    }

    @Override
    public void onNext(Object o) {
        DynamicContentResultBean dynamicContentResultBean = (DynamicContentResultBean) o;
        LogUtils.i("dynamicContentResultBean", dynamicContentResultBean.toString());
        // A reply whose data is null reaches neither the view nor any error callback.
        if (dynamicContentResultBean.getData() != null) {
            iSurpportDynamicView.getSurpportDynamic(dynamicContentResultBean);
        }
    }
}
