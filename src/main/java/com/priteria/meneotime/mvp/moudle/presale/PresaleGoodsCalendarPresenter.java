/*
 * Loads the goods calendar for presale. getGoodsCalendar sends the token and a second string to
 * the calendar query, and onNext forwards the resulting PresaleHomeCalendarListBean to the view on
 * the main thread. The stored subscription lets unSubscribe cancel the pending request.
 */
package com.priteria.meneotime.mvp.moudle.presale;

import android.content.Context;

import com.priteria.meneotime.entity.PresaleHomeCalendarListBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PresaleGoodsCalendarPresenter implements PresaleContract.IGoodsCalendarListPresenter, RetrofitOnNextListener {

    private Context mContext;
    private PresaleContract.IGoodsCalendarListView iGoodsCalendarListView;
    private Subscription mSubscription;

    public PresaleGoodsCalendarPresenter(Context context,PresaleContract.IGoodsCalendarListView view) {
        this.mContext = context;
        this.iGoodsCalendarListView = view;
    }

    @Override
    public void onNext(Object object) {
        // A response of any other type fails here with ClassCastException before the view is
        // called.
        PresaleHomeCalendarListBean presaleHomeCalendarListBean = (PresaleHomeCalendarListBean) object;
        LogUtils.i("presaleHomeCalendarListBean", presaleHomeCalendarListBean.toString());
        iGoodsCalendarListView.getGoodsCalendar(presaleHomeCalendarListBean);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        // The isUnsubscribed check skips a request that already finished or was cancelled, and the
        // null check covers unSubscribe before any fetch.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void getGoodsCalendar(String token, String merCode) {
        mSubscription = RetrofitNet.getRetrofitApi().queryAdvanceGoods(token, merCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));
    }
}
