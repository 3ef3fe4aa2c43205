/*
 * Fetches one page of comments for an item and lets the caller choose the ProgressSubscriber's
 * third argument. The constructor stores isProgress in Pro, and dynamicComment runs
 * getDynamicComment on the IO scheduler with results on the main thread. onNext casts the reply to
 * DynamicCommentResultBean and forwards it only when getDynamicCommentList is not null.
 */
package com.priteria.meneotime.mvp.moudle.dynamic;

import android.content.Context;

import com.priteria.meneotime.entity.DynamicCommentResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DynamicCommentPresenter implements DynamicContract.DynamicCommentPresenter, RetrofitOnNextListener {
    private Context mContext;
    private DynamicContract.DynamicCommentView dynamicCommentView;
    private Subscription mSubscription;
    /**
     * Starts as true, but the constructor always overwrites it with isProgress, so the initial
     * value never reaches a request.
     */
    private Boolean Pro = true;

    public DynamicCommentPresenter(Context mContext, DynamicContract.DynamicCommentView dynamicCommentView,
                                   boolean isProgress) {
        this.mContext = mContext;
        this.dynamicCommentView = dynamicCommentView;
        this.Pro = isProgress;
    }

    @Override
    public void onNext(Object o) {
        DynamicCommentResultBean dynamicCommentResultBean = (DynamicCommentResultBean) o;
        LogUtils.i("dynamicCommentResultBean", dynamicCommentResultBean.toString());
        // A reply with a null comment list produces no view call.
        if (dynamicCommentResultBean.getDynamicCommentList()!= null){
            dynamicCommentView.dynamicComment(dynamicCommentResultBean);
        }
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void dynamicComment(String token, String consultationId, String page) {
        Observable observable = RetrofitNet.getRetrofitApi().getDynamicComment(token, consultationId, page);
        mSubscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this, Pro));
    }
}
