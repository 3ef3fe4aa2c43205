/*
 * Loads the goods of one brand, optionally narrowed by goodsName, and shows the parsed
 * PresaleBrandDetailBean. getBrandDetail starts the Retrofit call on an IO thread, observed on the
 * main thread. The ProgressSubscriber delivers the result to onNext, which logs it and calls
 * getBrandDetailForId. Only the latest subscription is stored for unSubscribe.
 */
package com.priteria.meneotime.mvp.moudle.presale;

import android.content.Context;

import com.priteria.meneotime.entity.PresaleBrandDetailBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PresaleBrandDetailPresenter implements PresaleContract.IBrandDetailPresenter, RetrofitOnNextListener {

    private Boolean loginPro = true;
    private Context mContext;
    private Subscription mSubscription;
    private PresaleContract.IBrandDetailView iBrandDetailView;

    public PresaleBrandDetailPresenter(Context mContext, PresaleContract.IBrandDetailView iBrandDetailView) {
        this.mContext = mContext;
        this.iBrandDetailView = iBrandDetailView;
    }

    @Override
    public void onNext(Object o) {
        // The cast throws ClassCastException if anything but a PresaleBrandDetailBean is
        // delivered. The bean is forwarded whatever its content.
        PresaleBrandDetailBean presaleBrandDetailBean = (PresaleBrandDetailBean) o;
        LogUtils.i("presaleBrandDetailBean", presaleBrandDetailBean.toString());
        iBrandDetailView.getBrandDetailForId(presaleBrandDetailBean);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void getBrandDetail(String token, String brandId, String goodsName) {
        // A new call overwrites mSubscription, so unSubscribe can then cancel only this latest
        // request.
        mSubscription = RetrofitNet.getRetrofitApi().getBrandGoodsListByBrandId(token, brandId, goodsName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber(mContext, this));
    }
}
