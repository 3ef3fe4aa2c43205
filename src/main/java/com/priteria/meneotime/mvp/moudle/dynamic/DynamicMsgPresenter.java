/*
 * Fetches a count of dynamic messages for a token and hands the decoded reply to the view.
 * getSeriousCount starts the request and keeps its Subscription. ProgressSubscriber then calls
 * back into onNext on the main thread, and onNext forwards the bean to the view. unSubscribe
 * cancels whichever request was started last.
 */
package com.priteria.meneotime.mvp.moudle.dynamic;

import android.content.Context;

import com.priteria.meneotime.entity.DynamicMsgResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 查询动态消息数量
 *
 */

public class DynamicMsgPresenter implements DynamicContract.DynamicMessagePresenter, RetrofitOnNextListener {
    /**
     * Holds only the most recent request; calling getSeriousCount again replaces it, so
     * unSubscribe can cancel just that one.
     */
    private Subscription mSubscription;
    private DynamicContract.DynamicMessageView dynamicMessageView;
    private Context mContext;
    /**
     * Passed to ProgressSubscriber as its third argument on every request.
     */
    private Boolean Pro;
    private static final String TAG = "DynamicMsgPresenter";
    public DynamicMsgPresenter(Context mContext, DynamicContract.DynamicMessageView dynamicMessageView, boolean b) {
        this.mContext = mContext;
        this.dynamicMessageView = dynamicMessageView;
        // Stored boxed but filled from a primitive, so it is never null when unboxed below.
        this.Pro = b;

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Skips a request never started (null) or one already finished or cancelled.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void getSeriousCount(String token) {
        mSubscription = RetrofitNet.getRetrofitApi()
                .getSeriousCount(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this, Pro.booleanValue()));
    }

    @Override
    public void onNext(Object o) {
        // A reply of any other type throws ClassCastException here, before the log or the view is
        // reached.
        DynamicMsgResultBean dynamicMsgResultBean = (DynamicMsgResultBean) o;
        LogUtils.i("dynamicMsgResultBean", dynamicMsgResultBean.toString());
        dynamicMessageView.dynamicMessage(dynamicMsgResultBean);

    }
}
