/*
 * Asks the server whether the token's user has a newbie coupon: isNewbieCoupon sends the request,
 * and onNext casts the reply to IsNewbieCoupon and passes it to the view unchanged, without
 * checking any success flag.
 */
package com.priteria.meneotime.mvp.moudle.mine;

import android.content.Context;

import com.priteria.meneotime.entity.IsNewbieCoupon;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CouponIsNewPresenter implements MineContract.IsNewbieCouponPresenter, RetrofitOnNextListener {

    private Context mContext;
    private MineContract.IsNewbieCouponView isNewbieCouponView;
    private Subscription mSubscription;

    public CouponIsNewPresenter(Context context, MineContract.IsNewbieCouponView view) {

        this.mContext = context;
        this.isNewbieCouponView = view;

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void isNewbieCoupon(String token) {

        // Network work is done on Schedulers.io() while delivery is switched to the main thread;
        // the ProgressSubscriber gets this presenter as its listener, which is how onNext is
        // reached.
        mSubscription = RetrofitNet.getRetrofitApi().isNewbieCoupon(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));

    }

    @Override
    public void onNext(Object o) {
        // The cast assumes the reply is an IsNewbieCoupon; the result is logged before the view
        // sees it.
        IsNewbieCoupon isNewbieCoupon = (IsNewbieCoupon) o;
        LogUtils.i("isNewbieCoupon", isNewbieCoupon.toString());
        isNewbieCouponView.isNewbieCoupon(isNewbieCoupon);
    }

}
