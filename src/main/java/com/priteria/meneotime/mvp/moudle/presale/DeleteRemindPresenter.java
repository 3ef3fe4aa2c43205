/*
 * Removes a presale reminder for one goods id and reports the server's CommonBean reply to the
 * view. deleteRemind starts the Retrofit call on an IO thread with results on the main thread, and
 * the ProgressSubscriber routes the reply here to onNext. onNext logs the reply, then calls
 * deleteRemindResult.
 */
package com.priteria.meneotime.mvp.moudle.presale;

import android.content.Context;

import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeleteRemindPresenter implements PresaleContract.IDeleteRemindPresenter, RetrofitOnNextListener {

    private Context mContext;
    private Subscription mSubscription;
    private PresaleContract.IDeleteRemindView iDeleteRemindView;

    public DeleteRemindPresenter(Context mContext, PresaleContract.IDeleteRemindView iDeleteRemindView) {
        this.mContext = mContext;
        this.iDeleteRemindView = iDeleteRemindView;
    }

    @Override
    public void onNext(Object o) {
        // No success check is made here, so a failed deletion still reaches deleteRemindResult and
        // the view must read the bean itself.
        CommonBean commonBean = (CommonBean) o;
        LogUtils.i("commonBean", commonBean.toString());
        iDeleteRemindView.deleteRemindResult(commonBean);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void deleteRemind(String token, String gid) {
        mSubscription = RetrofitNet.getRetrofitApi().deletePresaleRemind(token, gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber(mContext, this));
    }
}
