/*
 * Loads discounted goods through getDiscountGoodsForApp and delivers the GetGoodsResultBean to the
 * view. getGetDetail forwards all eleven filters in order, runs the call on the io scheduler, and
 * observes it on the Android main thread. It subscribes an anonymous ProgressSubscriber that also
 * reports errors to the view. onNext casts, logs and passes the result on, so the view gets either
 * getGetDetail or showFailedError for a request.
 */
package com.priteria.meneotime.mvp.moudle.activity;

import android.content.Context;

import com.priteria.meneotime.entity.GetGoodsResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DiscountPresenter implements ActivityContract.IGetDetailPresenter, RetrofitOnNextListener {
    private Context mContext;
    private ActivityContract.IGetDetailView iGetDetailView;
    private Subscription mSubscription;
    private Boolean isPro = true;


    /**
     * The constructor's primitive boolean is autoboxed into the Boolean field isPro, which is
     * never null after construction.
     */
    public DiscountPresenter(Context mContext, ActivityContract.IGetDetailView iGetDetailView, boolean isPro) {
        this.mContext = mContext;
        this.iGetDetailView = iGetDetailView;
        this.isPro = isPro;
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
    }

    @Override
    public void onNext(Object o) {
        // The cast requires a GetGoodsResultBean, and any other emitted type throws
        // ClassCastException.
        GetGoodsResultBean getGoodsResultBean = (GetGoodsResultBean) o;
        LogUtils.i("subordinateLoadBean", getGoodsResultBean.toString());
        iGetDetailView.getGetDetail(getGoodsResultBean);
    }

    @Override
    public void getGetDetail(String token
            , String position
            , String size
            , String sort
            , String startPrice //最低价
            , String endPrice
            , String type
            , String category //分类编号
            , String brandId //品牌编号
            , String minor
            , int   sex
    ) {
        // Arguments are positional, so their order must match getDiscountGoodsForApp. Each call
        // overwrites mSubscription without unsubscribing the earlier one.
        mSubscription = RetrofitNet.getRetrofitApi()
                .getDiscountGoodsForApp(token
                        , position
                        , size
                        , sort
                        , startPrice //最低价
                        , endPrice
                        , type
                        , category //分类编号
                        , brandId //品牌编号
                        , minor
                        , sex)
                .subscribeOn(Schedulers.io())//io()中处理数据请求
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this) {
                    @Override
                    public void onError(Throwable e) {
                        // The superclass handler runs first, so ProgressSubscriber's own error
                        // handling still happens before the view is notified.
                        super.onError(e);
                        // getMessage can be null for a throwable built without a message, so the
                        // view may receive null.
                        iGetDetailView.showFailedError(e.getMessage());
                    }
                });
    }
}
