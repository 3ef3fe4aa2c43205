/*
 * Fetches goods types under a parent id and passes successful results to the view. getGoodsType
 * starts the request on an IO thread and keeps its Subscription. ProgressSubscriber, with this
 * presenter as its listener, then calls onNext on the main thread. onNext casts the result and
 * forwards it only when isSuccess is true. unSubscribe cancels the stored request while it is
 * still live.
 */
package com.priteria.meneotime.mvp.moudle.common;

import android.content.Context;

import com.priteria.meneotime.entity.GoodsTypeBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsTypePresenter implements CommonContract.IGoodsTypePresenter, RetrofitOnNextListener {

    private Context mContext;
    private Subscription mSubscription;
    private Boolean loginPro = true;
    private CommonContract.IGetGoodsTypeView iGetGoodsTypeView;

    public GoodsTypePresenter(Context context, CommonContract.IGetGoodsTypeView iGetGoodsTypeView) {
        mContext = context;
        this.iGetGoodsTypeView = iGetGoodsTypeView;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Each getGoodsType call overwrites mSubscription, so only the latest request is cancelled
        // here. The null check covers a call made before any request.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void onNext(Object o) {
        // The cast relies on the getGoodsType observable emitting GoodsTypeBean; any other type
        // throws ClassCastException here.
        GoodsTypeBean goodsTypeBean = (GoodsTypeBean) o;
        LogUtils.i("goodsTypeBean", goodsTypeBean.toString());
        // An unsuccessful response is only logged, so the view gets no call at all.
        if(goodsTypeBean.isSuccess()){
            iGetGoodsTypeView.getGoodsType(goodsTypeBean);
        }
    }

    @Override
    public void getGoodsType(String token, String parentId) {
        mSubscription = RetrofitNet
                .getRetrofitApi()
                .getGoodsType(token, parentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));
    }
}
