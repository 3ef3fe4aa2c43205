/*
 * Removes a live reminder on the server and reports the outcome to the view. delRemind subscribes
 * a ProgressSubscriber with this presenter as listener. onNext checks the CommonBean reply: on
 * success it sends the bean to delRemind, otherwise it passes the reply's message to
 * showFailedError.
 */
package com.priteria.meneotime.mvp.moudle.live;

import android.content.Context;

import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveDelRemindPresenter implements LiveContract.IDelRemindPresenter, RetrofitOnNextListener {
    private Context mContext;
    private LiveContract.IDelRemindView iDelRemindView;
    private Subscription mSubscription;

    public LiveDelRemindPresenter(Context mContext, LiveContract.IDelRemindView iDelRemindView) {
        this.mContext = mContext;
        this.iDelRemindView = iDelRemindView;
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void onNext(Object o) {
        CommonBean commonBean = (CommonBean) o;
        LogUtils.i("commonBean", commonBean.toString());
        // For example, a reply whose isSuccess() is false never reaches delRemind; the view sees
        // only getMsg() through showFailedError.
        if (commonBean.isSuccess()) {
            iDelRemindView.delRemind(commonBean);
        } else {
            iDelRemindView.showFailedError(commonBean.getMsg());
        }
    }


    @Override
    public void delRemind(String authKey, String uid, String liveId, String liveRoomId) {
        mSubscription = RetrofitNet.getRetrofitApi()
                .delRemind(authKey, uid, liveId, liveRoomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));
    }
}
