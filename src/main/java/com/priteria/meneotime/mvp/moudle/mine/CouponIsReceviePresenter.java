/*
 * Claims a coupon: receiveCoupons sends the token and the coupon id cid to the server, and the
 * generic string result returned through onNext is handed to the view without being inspected.
 */
package com.priteria.meneotime.mvp.moudle.mine;

import android.content.Context;

import com.priteria.meneotime.entity.CommonStrResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CouponIsReceviePresenter implements MineContract.ReceiveCouponsPresenter, RetrofitOnNextListener {

    private Context mContext;
    private MineContract.ReceiveCouponsView receiveCouponsView;
    private Subscription mSubscription;

    public CouponIsReceviePresenter(Context context, MineContract.ReceiveCouponsView view) {

        this.mContext = context;
        this.receiveCouponsView = view;

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void receiveCoupons(String token, String cid) {

        // Both token and cid go straight to the API call; the request runs on an IO thread, the
        // reply is observed on the main thread, and the new Subscription overwrites any earlier
        // one.
        mSubscription = RetrofitNet.getRetrofitApi().receiveCoupons(token, cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));

    }

    @Override
    public void onNext(Object obj) {
        // The reply is expected to be a CommonStrResultBean; it is logged under that tag before
        // reaching the view.
        CommonStrResultBean commonStrResultBean = (CommonStrResultBean) obj;
        LogUtils.i("commonStrResultBean", commonStrResultBean.toString());
        receiveCouponsView.receiveCoupons(commonStrResultBean);
    }

}
