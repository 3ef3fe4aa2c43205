/*
 * Requests an update result with no arguments and passes it to the view on success. updataResult
 * runs the call on an IO thread and keeps the Subscription. ProgressSubscriber then delivers the
 * response to onNext on the main thread. onNext logs the bean and calls the view only if isSuccess
 * is true, and unSubscribe cancels the held request while it is active.
 */
package com.priteria.meneotime.mvp.moudle.common;

import android.content.Context;

import com.priteria.meneotime.entity.UpdataResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdataResultPresenter implements CommonContract.IUpdataResultPresenter, RetrofitOnNextListener{

    private Context mContext;
    private Subscription mSubscription;
    private CommonContract.IUpdataResultView iUpdataResultView;

    public UpdataResultPresenter(Context context, CommonContract.IUpdataResultView iUpdataResultView) {
        mContext = context;
        this.iUpdataResultView = iUpdataResultView;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Guards against a call before updataResult has run, and against a request that already
        // finished or was cancelled.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void onNext(Object o) {
        UpdataResultBean updataResultBean = (UpdataResultBean) o;
        LogUtils.i("updataResultBean", updataResultBean.toString());
        // A failed result goes only to the log, and the view is not told.
        if(updataResultBean.isSuccess()){
            iUpdataResultView.updataResult(updataResultBean);
        }
    }

    @Override
    public void updataResult() {
        // A second call replaces mSubscription, so unSubscribe then cancels only the newest
        // request.
        mSubscription = RetrofitNet
                .getRetrofitApi()
                .updataResult()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));
    }
}
