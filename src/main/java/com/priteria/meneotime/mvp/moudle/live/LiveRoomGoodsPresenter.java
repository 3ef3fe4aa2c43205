/*
 * Loads the goods list of one live room and passes the LiveGoodsListBean reply to the view.
 * getLiveRoomGoods calls getLiveGoodsAllList and subscribes a ProgressSubscriber with this
 * presenter and mPro. onNext logs the reply and forwards it unchanged.
 */
package com.priteria.meneotime.mvp.moudle.live;

import android.content.Context;

import com.priteria.meneotime.entity.LiveGoodsListBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveRoomGoodsPresenter implements LiveContract.ILiveRoomGoodsPresenter, RetrofitOnNextListener {
    private Context mContext;
    private LiveContract.ILiveRoomGoodsView iLiveRoomGoodsView;
    private Subscription mSubscription;
    /**
     * The field default of true is always replaced by the pro argument, since the only constructor
     * assigns it.
     */
    private Boolean mPro = true;


    public LiveRoomGoodsPresenter(Context mContext, LiveContract.ILiveRoomGoodsView iLiveRoomGoodsView, boolean pro) {
        this.mContext = mContext;
        this.iLiveRoomGoodsView = iLiveRoomGoodsView;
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
        LiveGoodsListBean liveGoodsListBean = (LiveGoodsListBean) o;
        LogUtils.i("liveGoodsListBean", liveGoodsListBean.toString());

        iLiveRoomGoodsView.getLiveRoomGoods(liveGoodsListBean);
    }


    @Override
    public void getLiveRoomGoods(String authKey, String liveRoomId) {
        // Passes the pro value chosen at construction. Each call overwrites mSubscription with the
        // new request's Subscription.
        mSubscription = RetrofitNet.getRetrofitApi()
                .getLiveGoodsAllList(authKey, liveRoomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext,this,mPro));
    }
}
