/*
 * Loads a page of an account's collected items and sends every parsed reply to the view.
 * dynamicCollect calls getseriouslist with token, uid, page and size, runs it on the IO scheduler
 * and observes on the main thread. It subscribes an anonymous ProgressSubscriber whose onError
 * also reports to the view. onNext casts to SupportAndCollectionResultBean and forwards it without
 * checking its contents.
 */
package com.priteria.meneotime.mvp.moudle.dynamic;

import android.content.Context;

import com.priteria.meneotime.entity.SupportAndCollectionResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DynamicCollectPresenter implements DynamicContract.DynamicCollectPresenter, RetrofitOnNextListener {
    private Context mContext;
    private DynamicContract.DynamicCollectView dynamicCollectView;
    private Subscription mSubscription;

    public DynamicCollectPresenter(Context mContext, DynamicContract.DynamicCollectView dynamicCollectView) {
        this.mContext = mContext;
        this.dynamicCollectView = dynamicCollectView;
    }

    @Override
    public void onNext(Object o) {
        SupportAndCollectionResultBean supportAndCollectionResultBean = (SupportAndCollectionResultBean) o;
        LogUtils.i("dynamicCommentResultBean", supportAndCollectionResultBean.toString());
            // No null or success check is made, so the view handles empty pages and failed results
            // itself.
            dynamicCollectView.dynamicCollect(supportAndCollectionResultBean);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void dynamicCollect(String token, String uid, String page, String size) {
        // The request goes to getseriouslist; page and size are strings passed as given.
        Observable observable = RetrofitNet.getRetrofitApi().getseriouslist(token, uid, page, size);
        mSubscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this) {
                    @Override
                    public void onError(Throwable e) {
                        // Calling super.onError first keeps the base subscriber's error handling;
                        // the view then gets e.getMessage, which may be null.
                        super.onError(e);
                        dynamicCollectView.showFailedError(e.getMessage());
                    }
                });
    }
}
