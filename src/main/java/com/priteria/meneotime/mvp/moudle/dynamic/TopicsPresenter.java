/*
 * Loads one page of topics for the topics pager view. getAllTopic starts the request, and onNext
 * casts the result and hands it to the view; onNext is the RetrofitOnNextListener callback, and
 * this presenter passes itself to ProgressSubscriber as that listener. The request runs on the IO
 * scheduler and its result is observed on the Android main thread.
 */
package com.priteria.meneotime.mvp.moudle.dynamic;

import android.content.Context;

import com.priteria.meneotime.entity.FocusTopicsListBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TopicsPresenter implements DynamicContract.ITopicsPagerPresenter,RetrofitOnNextListener {
    private Context mContext;
    private DynamicContract.ITopicsPagerView iTopicsPagerView;
    private Subscription mSubscription;

    public TopicsPresenter(Context context, DynamicContract.ITopicsPagerView iTopicsPagerView) {
        this.mContext = context;
        this.iTopicsPagerView = iTopicsPagerView;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }


    @Override
    public void onNext(Object o) {

        // The cast assumes getAllTopic yields a FocusTopicsListBean: any other type throws
        // ClassCastException, and a null result fails at toString on the next line.
        FocusTopicsListBean focusTopicsListBean = (FocusTopicsListBean) o;
        LogUtils.i("dynamicContentResultBean",focusTopicsListBean.toString());
        iTopicsPagerView.getAllTopic(focusTopicsListBean);
    }

    @Override
    public void getAllTopic(String accessToken, String  page) {
        mSubscription = RetrofitNet.getRetrofitApi().getAllTopic(accessToken, page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));

    }

}
