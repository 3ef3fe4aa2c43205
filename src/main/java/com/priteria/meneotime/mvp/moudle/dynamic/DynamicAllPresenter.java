/*
 * Loads wanted topics for a page and calls the view back even when the reply has no data.
 * getWantedTopic turns the int page count into a string, runs the request on the IO scheduler with
 * results on the main thread, and subscribes an anonymous ProgressSubscriber built with false as
 * its third argument. That subscriber's onError also tells the view. onNext forwards the bean, or
 * null when getData is null.
 */
package com.priteria.meneotime.mvp.moudle.dynamic;

import android.content.Context;
import android.util.Log;

import com.priteria.meneotime.entity.WantedTopicBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DynamicAllPresenter implements DynamicContract.IWantedTopicPresenter, RetrofitOnNextListener {
    private static final String TAG = "DynamicAllPresenter";
    private Context mContext;
    private DynamicContract.IgetWantedTopicView igetWantedTopicView;
    private Subscription mSubscription;


    public DynamicAllPresenter(Context mContext, DynamicContract.IgetWantedTopicView igetWantedTopicView) {
        this.mContext = mContext;
        this.igetWantedTopicView = igetWantedTopicView;
    }

    @Override
    public void onNext(Object o) {
        WantedTopicBean wantedTopicBean = (WantedTopicBean) o;
        // When getData is null the view receives null instead of the bean, so its getWantedTopic
        // must accept a null argument.
        if (wantedTopicBean.getData() != null) {
            igetWantedTopicView.getWantedTopic(wantedTopicBean);
        }else {
            igetWantedTopicView.getWantedTopic(null);
        }
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void getWantedTopic(String token, String type, int number, long pos) {
        Log.e(TAG, "getWantedTopic");
        // number + "" turns, for example, page 2 into the string "2"; pos is passed as a long
        // unchanged.
        Observable m = RetrofitNet.getRetrofitApi().getWantedTopic(token, type, number + "", pos);
        mSubscription = m.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this, false) {
                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so the base subscriber's error handling happens
                        // before showFailedError; getMessage may be null.
                        super.onError(e);
                        igetWantedTopicView.showFailedError(e.getMessage());
                    }
                });
    }
}
