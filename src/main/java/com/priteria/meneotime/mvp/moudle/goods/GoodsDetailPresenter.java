/*
 * Fetches the detail of one forwarded goods item and pushes it to the detail view. getGoodsDetail
 * subscribes a ProgressSubscriber that holds this presenter as its listener. onNext casts the
 * emitted object to GoodsDetailsBean, logs it and passes it on without any success check.
 */
package com.priteria.meneotime.mvp.moudle.goods;

import android.content.Context;

import com.priteria.meneotime.entity.GoodsDetailsBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsDetailPresenter implements GoodsContract.IGoodsDetailPresenter,RetrofitOnNextListener {
    private Context mContext;
    private GoodsContract.IGoodsDetailView iGoodsDetailView;
    private Subscription mSubscription;

    public GoodsDetailPresenter(Context context, GoodsContract.IGoodsDetailView iGoodsDetailView) {
        this.mContext = context;
        this.iGoodsDetailView = iGoodsDetailView;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }


    @Override
    public void onNext(Object o) {

        GoodsDetailsBean goodsDetailsBean = (GoodsDetailsBean) o;
        LogUtils.i("commonStrResultBean",goodsDetailsBean.toString());
        iGoodsDetailView.getGoodsDetail(goodsDetailsBean);
    }

    @Override
    public void getGoodsDetail(String accessToken, String  forwardingGoodId) {
        // subscribeOn moves the network call onto the IO scheduler, and observeOn brings the
        // result back to the Android main thread, so the view callback can touch the UI.
        mSubscription = RetrofitNet.getRetrofitApi().goodsDetail(accessToken, forwardingGoodId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));

    }

}
