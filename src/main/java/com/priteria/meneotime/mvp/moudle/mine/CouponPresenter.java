/*
 * Loads coupons for a view: getCoupon sends the token and a handle value, and onNext branches on
 * the result's success flag. Successful results go to the view's getCoupon, while failures pass
 * only the server message to showFailedError, so the view handles the two outcomes through
 * separate callbacks.
 */
package com.priteria.meneotime.mvp.moudle.mine;

import android.content.Context;

import com.priteria.meneotime.entity.CouponResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CouponPresenter implements MineContract.ICouponPresenter, RetrofitOnNextListener {

    private Context mContext;
    private MineContract.ICouponView iCouponView;
    private Subscription mSubscription;

    public CouponPresenter(Context context, MineContract.ICouponView view) {

        this.mContext = context;
        this.iCouponView = view;

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void getCoupon(String token, String handle) {

        // Runs the request on an IO thread and delivers to the main thread through a
        // ProgressSubscriber that has this presenter as its listener.
        mSubscription = RetrofitNet.getRetrofitApi().getCoupon(token, handle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));

    }

    @Override
    public void onNext(Object obj) {
        CouponResultBean couponResultBean = (CouponResultBean) obj;
        LogUtils.i("couponResultBean", couponResultBean.toString());
        // Example: a reply whose isSuccess is false never reaches getCoupon; the view sees only
        // its getMsg text.
        if (couponResultBean.isSuccess()) {
            iCouponView.getCoupon(couponResultBean);
        } else {
            iCouponView.showFailedError(couponResultBean.getMsg());
        }

    }

}
