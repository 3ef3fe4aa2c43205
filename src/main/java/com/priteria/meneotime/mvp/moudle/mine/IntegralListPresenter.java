/*
 * Fetches the points list for a view: getntegral requests it with the token, and onNext casts the
 * reply to IntegralResultBean and passes it to the view's getntegral without a success check.
 */
package com.priteria.meneotime.mvp.moudle.mine;

import android.content.Context;

import com.priteria.meneotime.entity.IntegralResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IntegralListPresenter implements MineContract.IntegralListPresenter, RetrofitOnNextListener {

    private Context mContext;
    private MineContract.IntegralListView integralListView;
    private Subscription mSubscription;
    private Boolean loginPro = true;

    public IntegralListPresenter(Context context, MineContract.IntegralListView view) {

        this.mContext = context;
        this.integralListView = view;

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void getntegral(String token) {

        // The request goes through getIntegralList on an IO thread and is observed on the main
        // thread, with this presenter registered as the ProgressSubscriber's listener.
        mSubscription = RetrofitNet.getRetrofitApi().getIntegralList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));

    }

    @Override
    public void onNext(Object obj) {
        IntegralResultBean integralResultBean = (IntegralResultBean) obj;
        LogUtils.i("integralResultBean", integralResultBean.toString());
        // The view is called even for replies that signal failure, so any failure status inside
        // the bean is left for the view to read.
        integralListView.getntegral(integralResultBean);
    }

}
