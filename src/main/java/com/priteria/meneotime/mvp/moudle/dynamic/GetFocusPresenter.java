/*
 * Fetches follow data for a user id, as a GetFocusNumBean, and hands it to the view. getFocusByUid
 * sends the token and user id on the io scheduler, and ProgressSubscriber delivers the bean to
 * onNext on the main thread, which passes it on unchecked. Failures get no callback here beyond
 * ProgressSubscriber's own handling.
 */
package com.priteria.meneotime.mvp.moudle.dynamic;

import android.content.Context;

import com.priteria.meneotime.entity.GetFocusNumBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetFocusPresenter implements DynamicContract.IGetFocusByUidPresenter, RetrofitOnNextListener {
    private Subscription mSubscription;

    private DynamicContract.IGetFocusByUidView iGetFocusByUidView;
    private Context mContext;

    public GetFocusPresenter(Context mContext, DynamicContract.IGetFocusByUidView iGetFocusByUidView) {
        this.mContext = mContext;

        this.iGetFocusByUidView = iGetFocusByUidView;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void getFocusByUid(String token,String userId) {
        // Only the call itself runs on io; observeOn makes the view call in onNext happen on the
        // main thread.
        mSubscription = RetrofitNet.getRetrofitApi()
                .getFocusByUid(token,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));
    }

    @Override
    public void onNext(Object o) {
        // The cast throws ClassCastException if the reply is of any other type.
        GetFocusNumBean getFocusNumBean = (GetFocusNumBean) o;
        LogUtils.i("getFocusNumBean", getFocusNumBean.toString());

            // Reached for every reply, whatever its fields hold.
            iGetFocusByUidView.getFocusByUid(getFocusNumBean);
    }
}
