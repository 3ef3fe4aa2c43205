/*
 * Loads money data for a view: getMoney issues the request with the token, and onNext casts the
 * reply to GetMoneyBean and forwards it only when it reports success.
 */
package com.priteria.meneotime.mvp.moudle.mine;

import android.content.Context;

import com.priteria.meneotime.entity.GetMoneyBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetMoneyPresenter implements MineContract.IGetMoneyPresenter, RetrofitOnNextListener {

    private Context mContext;
    private MineContract.IGetMoneyView iGetMoneyView;
    private Subscription mSubscription;
    private Boolean loginPro = true;

    public GetMoneyPresenter(Context context, MineContract.IGetMoneyView view) {

        this.mContext = context;
        this.iGetMoneyView = view;

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void getMoney(String token) {

        // Work runs on an IO thread and results arrive on the main thread; each call stores a new
        // Subscription in place of the previous one.
        mSubscription = RetrofitNet.getRetrofitApi().getMoney(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));

    }

    @Override
    public void onNext(Object obj) {
        GetMoneyBean getMoneyBean = (GetMoneyBean) obj;
        LogUtils.i("getMoneyBean", getMoneyBean.toString());
        // When isSuccess is false nothing is sent to the view, so it receives no callback at all
        // for that request.
        if (getMoneyBean.isSuccess()) {
            iGetMoneyView.getMoney(getMoneyBean);
        }

    }

}
