/*
 * Sends an unfollow request for a target given by type and thir_id and reports success to an
 * ICeleteFocusView. deleteFocus performs the Retrofit call on the I/O scheduler and observes it on
 * the main thread through a ProgressSubscriber. That subscriber holds this presenter as its
 * RetrofitOnNextListener, so the reply is unwrapped in onNext.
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

public class DeleteFocusPresenter implements CommonContract.ICeleteFocusPresenter,RetrofitOnNextListener {
    private Context mContext;
    private CommonContract.ICeleteFocusView iCeleteFocusView;

    public DeleteFocusPresenter(Context mContext, CommonContract.ICeleteFocusView iCeleteFocusView) {
        this.mContext = mContext;
        this.iCeleteFocusView = iCeleteFocusView;
    }

    @Override
    public void onNext(Object o) {
        // The deleteFocusfans reply must be a CommonReultBean, or the cast throws
        // ClassCastException; a null reply fails at toString.
        CommonReultBean commonReultBean = (CommonReultBean) o;
        LogUtils.i("commonReultBean",commonReultBean.toString());
        // As in AddFocusPresenter, a reply with isSuccess false is only logged, so the view's
        // deleteFocus runs solely for confirmed unfollows.
        if (commonReultBean.isSuccess()) {
            iCeleteFocusView.deleteFocus(commonReultBean);
        }
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    private Subscription mSubscription;
    @Override
    public void deleteFocus(String token,String type, String thir_id) {
        // The endpoint is deleteFocusfans, with the same argument order as the follow call, so
        // type and thir_id must match the values used to follow.
        mSubscription=RetrofitNet.getRetrofitApi().deleteFocusfans(token,type,thir_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext,this));
    }
}
