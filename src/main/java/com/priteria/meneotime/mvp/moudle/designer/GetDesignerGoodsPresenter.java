/*
 * Fetches goods for a sids value with paging and filters, sending results through onNext and
 * failures through the view. getGoodsBySids builds an anonymous ProgressSubscriber and keeps the
 * Subscription that unSubscribe later cancels. The subscriber's onError first runs the base
 * handling and then sends the exception message to showFailedError. onNext logs every response and
 * forwards it without checking isSuccess.
 */
package com.priteria.meneotime.mvp.moudle.designer;

import android.content.Context;

import com.priteria.meneotime.entity.GetGoodsResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads goods for the IGoodsBySidsView with paging, sort, price range, type, category and minor
 * filters.
 */
public class GetDesignerGoodsPresenter implements GetRecommendContract.IGoodsBySidsPresenter, RetrofitOnNextListener {

    private Context mContext;
    private Subscription mSubscription;
    private Boolean loginPro = true;
    private GetRecommendContract.IGoodsBySidsView iGoodsBySidsView;

    public GetDesignerGoodsPresenter(Context context, GetRecommendContract.IGoodsBySidsView iGoodsBySidsView) {
        mContext = context;
        this.iGoodsBySidsView = iGoodsBySidsView;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Only the request from the latest getGoodsBySids call is held, because each call
        // overwrites mSubscription.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void onNext(Object o) {
        GetGoodsResultBean getGoodsResultBean = (GetGoodsResultBean) o;
        LogUtils.i("getGoodsResultBean", getGoodsResultBean.toString());
        // Every response reaches the view here, unsuccessful ones included, so the view must check
        // the bean itself.
        iGoodsBySidsView.getGoodsBySids(getGoodsResultBean);
    }

    @Override
    public void getGoodsBySids(String token, String sids, String position, String size, String sort, String startPrice, String endPrice, String type, String category, String minor) {
        // The ten strings go to getGoodsBySids in the declared order; since all share one type, a
        // misordered call compiles without error.
        mSubscription = RetrofitNet
                .getRetrofitApi()
                .getGoodsBySids(token, sids, position, size, sort, startPrice, endPrice, type, category, minor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this) {
                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so the base subscriber's own error handling
                        // happens before the view is notified.
                        super.onError(e);
                        // getMessage() returns null for exceptions built without a message, so the
                        // view can receive null.
                        iGoodsBySidsView.showFailedError(e.getMessage());
                    }
                });
    }
}
