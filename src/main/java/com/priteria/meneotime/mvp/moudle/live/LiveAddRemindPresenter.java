/*
 * Asks the server to add a reminder for one live session, identified by uid, liveId and
 * liveRoomId, and gives the LiveNoticeAddRemind reply to the view. addRemind starts the call and
 * subscribes a ProgressSubscriber with this presenter as listener. onNext receives the reply, logs
 * it and forwards it without checking its content.
 */
package com.priteria.meneotime.mvp.moudle.live;

import android.content.Context;

import com.priteria.meneotime.entity.LiveNoticeAddRemind;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveAddRemindPresenter implements LiveContract.IAddRemindPresenter, RetrofitOnNextListener {
    private Context mContext;
    private LiveContract.IAddRemindView iAddRemindView;
    private Subscription mSubscription;

    public LiveAddRemindPresenter(Context mContext, LiveContract.IAddRemindView iAddRemindView) {
        this.mContext = mContext;
        this.iAddRemindView = iAddRemindView;
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void onNext(Object o) {
        LiveNoticeAddRemind liveNoticeAddRemind = (LiveNoticeAddRemind) o;
        LogUtils.i("liveNoticeAddRemind", liveNoticeAddRemind.toString());

        iAddRemindView.addRemind(liveNoticeAddRemind);
    }


    @Override
    public void addRemind(String authKey, String uid, String liveId, String liveRoomId) {

        // Network work runs on Schedulers.io() and delivery switches to the main thread. Each call
        // overwrites mSubscription, so it holds only the latest request.
        mSubscription = RetrofitNet.getRetrofitApi()
                .addRemind(authKey, uid, liveId, liveRoomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext,this));
    }
}
