/*
 * Removes a live-notice follow for a thirdType and thirdId pair and forwards the server's
 * CommonReultBean to the view. deleteFocusLiveNotice subscribes a ProgressSubscriber with this
 * presenter as listener. The reply arrives in onNext, which logs it and hands it on without
 * inspecting it, leaving any success check to the view.
 */
package com.priteria.meneotime.mvp.moudle.live;

import android.content.Context;

import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveDeleteFocusPresenter implements LiveContract.IDeleteFocusLivePresenter, RetrofitOnNextListener {
    private Context mContext;
    private LiveContract.IDeleteFocusLiveView iDeleteFocusLiveView;
    private Subscription mSubscription;


    public LiveDeleteFocusPresenter(Context mContext, LiveContract.IDeleteFocusLiveView iDeleteFocusLiveView) {
        this.mContext = mContext;
        this.iDeleteFocusLiveView = iDeleteFocusLiveView;
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void onNext(Object o) {
        CommonReultBean commonReultBean = (CommonReultBean) o;
        LogUtils.i("commonReultBean", commonReultBean.toString());

        iDeleteFocusLiveView.deleteFocusLiveNotice(commonReultBean);
    }


    @Override
    public void deleteFocusLiveNotice(String authKey, String thirdType, String thirdId) {

        // The contract method is deleteFocusLiveNotice, but the Retrofit method called is
        // delFocusLiveNotice. Results are observed on the main thread.
        mSubscription = RetrofitNet.getRetrofitApi()
                .delFocusLiveNotice(authKey, thirdType, thirdId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));
    }
}
