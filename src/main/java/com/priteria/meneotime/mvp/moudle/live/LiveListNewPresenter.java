/*
 * Loads one page of the live list by currentpage and pagesize and hands the LiveListResultNewBean
 * reply to the view. The caller chooses pro at construction. getLiveListNew passes it, with this
 * presenter, to a ProgressSubscriber, and onNext logs the reply and forwards it unchanged.
 */
package com.priteria.meneotime.mvp.moudle.live;

import android.content.Context;

import com.priteria.meneotime.entity.LiveListResultNewBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveListNewPresenter implements LiveContract.ILiveListNewPresenter, RetrofitOnNextListener {

    private Context mContext;
    private LiveContract.ILiveListNewView iLiveListNewView;
    private Subscription mSubscription;
    private Boolean mPro;


    /**
     * pro is kept in mPro for every later getLiveListNew call; nothing in this class changes it
     * after construction.
     */
    public LiveListNewPresenter(Context mContext, LiveContract.ILiveListNewView iLiveListNewView, boolean pro) {
        this.mContext = mContext;
        this.iLiveListNewView = iLiveListNewView;
        this.mPro = pro;
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void onNext(Object o) {
        LiveListResultNewBean liveListBean = (LiveListResultNewBean) o;
        LogUtils.i("liveListResultNewBean", liveListBean.toString());

        iLiveListNewView.getLiveListNew(liveListBean);
    }


    @Override
    public void getLiveListNew(String authKey, int currentpage, int pagesize) {
        // Each call replaces mSubscription, so requesting two pages leaves only the second
        // request's Subscription stored.
        mSubscription = RetrofitNet.getRetrofitApi()
                .getLiveListNew(authKey, currentpage,pagesize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext,this,mPro));
    }
}
