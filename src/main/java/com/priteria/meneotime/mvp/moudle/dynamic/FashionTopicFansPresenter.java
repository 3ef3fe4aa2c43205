/*
 * Fetches topics for a user id, one page per call, and reports results and failures to the view.
 * getTopicByUid sends token, user id and page on the io scheduler. The subscriber's extended
 * onError tells the view about failures after the base handling, and onNext passes each reply on
 * unchecked on the main thread.
 */
package com.priteria.meneotime.mvp.moudle.dynamic;

import android.content.Context;

import com.priteria.meneotime.entity.FashionTopicFansResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取更多话题
 **/

public class FashionTopicFansPresenter implements DynamicContract.IgetTopicPresenter, RetrofitOnNextListener {
    private Subscription mSubscription;
    private DynamicContract.IgetTopicView igetTopicView;
    private Context mContext;

    public FashionTopicFansPresenter(Context mContext, DynamicContract.IgetTopicView igetTopicView) {
        this.mContext = mContext;
        this.igetTopicView = igetTopicView;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void getTopicByUid(String token, String userId, String page) {
        // The anonymous subclass keeps ProgressSubscriber's own handling and adds the view
        // callback on top.
        mSubscription = RetrofitNet.getRetrofitApi()
                .getTopicByUid(token, userId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this) {
                    @Override
                    public void onError(Throwable e) {
                        // Runs the base error handling before the view is told, so the view reacts
                        // after it.
                        super.onError(e);
                        // The message is null when the exception carries none.
                        igetTopicView.showFailedError(e.getMessage());
                    }
                });

    }

    @Override
    public void onNext(Object o) {
        // A reply of any other type throws ClassCastException here.
        FashionTopicFansResultBean fashionTopicFansResultBean = (FashionTopicFansResultBean) o;
        LogUtils.i("fashionTopicFansResultBean", fashionTopicFansResultBean.toString());

        // There is no null or success check, so an empty page still reaches the view.
        igetTopicView.getTopicByUid(fashionTopicFansResultBean);
    }
}
