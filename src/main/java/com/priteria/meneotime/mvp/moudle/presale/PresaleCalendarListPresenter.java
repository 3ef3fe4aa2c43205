/*
 * Loads the presale calendar of goods, filtered by goodsName and dateTime at a given position, and
 * shows it. getPresaleClendar starts the Retrofit call on an IO thread, observed on the main
 * thread. The ProgressSubscriber, built with this presenter as listener, passes the result to
 * onNext. onNext logs the PresaleClendarListBean and calls getPresaleClendarList.
 */
package com.priteria.meneotime.mvp.moudle.presale;

import android.content.Context;

import com.priteria.meneotime.entity.PresaleClendarListBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PresaleCalendarListPresenter implements PresaleContract.IPresaleClendarListPresenter, RetrofitOnNextListener {

    private Boolean loginPro = true;
    private Context mContext;
    private Subscription mSubscription;
    private PresaleContract.IPresaleClendarListView iPresaleClendarListView;

    public PresaleCalendarListPresenter(Context mContext, PresaleContract.IPresaleClendarListView iPresaleClendarListView) {
        this.mContext = mContext;
        this.iPresaleClendarListView = iPresaleClendarListView;
    }

    @Override
    public void onNext(Object o) {
        PresaleClendarListBean presaleClendarListBean = (PresaleClendarListBean) o;
        LogUtils.i("presaleClendarListBean", presaleClendarListBean.toString());
        // The bean goes to the view without any success check, so empty or failed replies are the
        // view's to handle.
        iPresaleClendarListView.getPresaleClendarList(presaleClendarListBean);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Cancels only the request from the last getPresaleClendar call, and only while it is
        // still live; a null mSubscription means no call was made.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void getPresaleClendar(String token, String goodsName, String dateTime, int position) {
        // The earlier subscription is not cancelled before this one replaces it.
        mSubscription = RetrofitNet.getRetrofitApi().getAllAdvcanGoodsListForWeb(token, goodsName, dateTime, position)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber(mContext, this));
    }
}
