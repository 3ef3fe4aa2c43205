/*
 * Loads the hot search list for live content using only authKey and gives the
 * LiveHotSearchResultBean reply to the view through getLiveHot. getLiveHotList subscribes a
 * ProgressSubscriber with this presenter as listener. onNext logs the reply and forwards it.
 */
package com.priteria.meneotime.mvp.moudle.live;

import android.content.Context;

import com.priteria.meneotime.entity.LiveHotSearchResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveHotListPresenter implements LiveContract.ILiveHotPresenter,
        RetrofitOnNextListener {
    private Context mContext;
    private LiveContract.ILiveHotView iLiveHotView;
    private Subscription mSubscription;
    private Boolean mPro;

    public LiveHotListPresenter(Context mContext, LiveContract.ILiveHotView iLiveHotView) {
        this.mPro = true;
        this.mContext = mContext;
        this.iLiveHotView = iLiveHotView;
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void onNext(Object o) {
        LiveHotSearchResultBean liveHotSearchResultBean = (LiveHotSearchResultBean) o;
        LogUtils.i("iveHotSearchResultBean", liveHotSearchResultBean.toString());

        iLiveHotView.getLiveHot(liveHotSearchResultBean);
    }


    @Override
    public void getLiveHotList(String authKey) {

        // getLiveHotSearch is the Retrofit call behind getLiveHotList. It runs on the IO
        // scheduler, and the reply is observed on the main thread, where the view is updated.
        mSubscription = RetrofitNet.getRetrofitApi()
                .getLiveHotSearch(authKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext,this));
    }
}
