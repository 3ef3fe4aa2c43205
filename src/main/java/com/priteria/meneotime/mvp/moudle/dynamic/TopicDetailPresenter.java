/*
 * Loads one page of a topic's detail by topic id and delivers it, or the failure message, to the
 * view. getTopicDetail subscribes with a ProgressSubscriber that both feeds onNext and carries an
 * extended onError. onNext forwards every reply unchecked. The page argument is sent as given, so
 * tracking which page to ask for is the caller's job.
 */
package com.priteria.meneotime.mvp.moudle.dynamic;

import android.content.Context;

import com.priteria.meneotime.entity.TopicDetailResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TopicDetailPresenter implements DynamicContract.ITopicDetailPresenter, RetrofitOnNextListener {
    private Subscription mSubscription;
    private Boolean loginPro = true;
    private DynamicContract.ITopicDetailView iTopicDetailView;
    private Context mContext;

    public TopicDetailPresenter(Context mContext, DynamicContract.ITopicDetailView iTopicDetailView) {
        this.mContext = mContext;
        this.iTopicDetailView = iTopicDetailView;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void getTopicDetail(String token, String tid, String page) {
        // Work runs on io and the reply is delivered on the main thread. A failed request is
        // reported to the view, so it can roll back the page it asked for.
        mSubscription = RetrofitNet.getRetrofitApi()
                .getTopicDetail( token,tid, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this) {
                    // Overrides only the error path; successful replies still go through the
                    // listener passed as this.
                    @Override
                    public void onError(Throwable e) {
                        // Base handling runs first, so the view's callback comes after it; the
                        // message is null for an exception built without one.
                        super.onError(e);
                        iTopicDetailView.showFailedError(e.getMessage());
                    }
                });

    }

    @Override
    public void onNext(Object o) {
        // A reply of any other type throws ClassCastException, and the view is then not called.
        TopicDetailResultBean topicDetailResultBean = (TopicDetailResultBean) o;
        LogUtils.i("dynamicContentResultBean", topicDetailResultBean.toString());
        // No null or success check, so every decoded reply reaches the view.
        iTopicDetailView.getTopicDetail(topicDetailResultBean);
    }
}
