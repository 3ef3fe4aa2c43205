/*
 * Loads the anchor data of one live room by liveRoomId and passes the LiveAnchorCenterBean reply
 * to the view. getLiveAnchor subscribes a ProgressSubscriber built with this presenter and mPro.
 * onNext logs the reply and forwards it as is.
 */
package com.priteria.meneotime.mvp.moudle.live;

import android.content.Context;

import com.priteria.meneotime.entity.LiveAnchorCenterBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveAnchorPresenter implements LiveContract.ILiveAnchorPresenter,
        RetrofitOnNextListener {
    private Context mContext;
    private LiveContract.ILiveAnchorView iLiveAnchorView;
    private Subscription mSubscription;
    /**
     * Fixed to true in the constructor and passed as the ProgressSubscriber's third argument on
     * every getLiveAnchor call.
     */
    private Boolean mPro;

    public LiveAnchorPresenter(Context mContext, LiveContract.ILiveAnchorView iLiveAnchorView) {
        this.mPro = true;
        this.mContext = mContext;
        this.iLiveAnchorView = iLiveAnchorView;
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void onNext(Object o) {
        // A reply of another type throws ClassCastException, and a null one fails at toString
        // before the view is called.
        LiveAnchorCenterBean liveAnchorCenterBean = (LiveAnchorCenterBean) o;
        LogUtils.i("liveAnchorCenterBean", liveAnchorCenterBean.toString());

        iLiveAnchorView.getLiveAnchor(liveAnchorCenterBean);
    }


    @Override
    public void getLiveAnchor(String authKey, String liveRoomId) {

        mSubscription = RetrofitNet.getRetrofitApi()
                .getLiveAnchor(authKey, liveRoomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext,this, mPro));
    }
}
