/*
 * Loads the list of presale goods, filtered by goodsName and dateTime at a given position, and
 * shows it in the view. The Retrofit call runs on an IO thread, with the result observed on the
 * main thread. onNext receives it through the ProgressSubscriber, logs the bean and hands it to
 * getPresaleBeforeList. The last call's subscription is kept so unSubscribe can cancel it.
 */
package com.priteria.meneotime.mvp.moudle.presale;

import android.content.Context;

import com.priteria.meneotime.entity.PresaleBeforeListBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PresaleBeforeListPresenter implements PresaleContract.IPresaleBeforeListPresenter, RetrofitOnNextListener {

    private Boolean loginPro = true;
    private Context mContext;
    private Subscription mSubscription;
    private PresaleContract.IPresaleBeforeListView iPresaleBeforeListView;

    public PresaleBeforeListPresenter(Context mContext, PresaleContract.IPresaleBeforeListView iPresaleBeforeListView) {
        this.mContext = mContext;
        this.iPresaleBeforeListView = iPresaleBeforeListView;
    }

    @Override
    public void onNext(Object o) {
        PresaleBeforeListBean presaleBeforeListBean = (PresaleBeforeListBean) o;
        LogUtils.i("presaleBeforeListBean", presaleBeforeListBean.toString());
        iPresaleBeforeListView.getPresaleBeforeList(presaleBeforeListBean);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // With no request yet made, mSubscription is null and nothing happens. A subscription that
        // has already finished is skipped.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void getPresaleBeforeList(String token, String goodsName, String dateTime, int position) {
        // Each call replaces mSubscription without cancelling the earlier one, so only this newest
        // request stays reachable from unSubscribe.
        mSubscription = RetrofitNet.getRetrofitApi().getbeginadvancegoodslsit(token, goodsName, dateTime, position)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber(mContext, this));
    }
}
