/*
 * Loads the history record list: getRecordListForWeb sends the token, and onNext casts the reply
 * to HistoryBean, logs it and passes it to the view only when isSuccess returns true.
 */
package com.priteria.meneotime.mvp.moudle.mine;

import android.content.Context;

import com.priteria.meneotime.entity.HistoryBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecordPresenter implements MineContract.IRecordListPresenter, RetrofitOnNextListener {

    private Context mContext;
    private MineContract.IRecordListView iRecordListView;
    private Subscription mSubscription;
    private Boolean loginPro = true;

    public RecordPresenter(Context context, MineContract.IRecordListView view) {

        this.mContext = context;
        this.iRecordListView = view;

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void getRecordListForWeb(String token) {

        // Runs on an IO thread with results observed on the main thread; each call overwrites
        // mSubscription with the new Subscription.
        mSubscription = RetrofitNet.getRetrofitApi().getRecordListForWeb(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));

    }

    @Override
    public void onNext(Object obj) {
        HistoryBean historyBean = (HistoryBean) obj;
        LogUtils.i("historyBean", historyBean.toString());
        // A failed reply is dropped after logging, so the view gets neither a callback nor an
        // error message for it, unlike CouponPresenter, which reports the message.
        if (historyBean.isSuccess()) {
            iRecordListView.getRecordListForWeb(historyBean);
        }

    }

}
