/*
 * Fetches a page of home brand goods, filtered by sort, price range and category, and passes every
 * response to the view. The isPro flag given at construction is forwarded to ProgressSubscriber on
 * each request. What isPro changes is decided inside ProgressSubscriber. getBrandGoods runs the
 * request on IO and keeps the Subscription, and unSubscribe cancels it while it is active.
 */
package com.priteria.meneotime.mvp.moudle.designer;

import android.content.Context;

import com.priteria.meneotime.entity.GetGoodsResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BrandGoodsPresenter implements GetRecommendContract.IBrandGoodsPresenter, RetrofitOnNextListener{

    private Context mContext;
    private Subscription mSubscription;
    private Boolean isPro = true;
    private GetRecommendContract.IBrandGoodsView iBrandGoodsView;

    public BrandGoodsPresenter(Context context, GetRecommendContract.IBrandGoodsView iBrandGoodsView, boolean isPro) {
        mContext = context;
        this.iBrandGoodsView = iBrandGoodsView;
        // The constructor argument replaces the field's default of true.
        this.isPro = isPro;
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
    public void onNext(Object o) {
        GetGoodsResultBean getGoodsResultBean = (GetGoodsResultBean) o;
        // No isSuccess check is made here, so unsuccessful responses reach the view too.
        iBrandGoodsView.getBrandGoods(getGoodsResultBean);
    }

    @Override
    public void getBrandGoods(String token, String position, String size, String sort, String startPrice, String endPrice, String category) {
        // The seven strings pass to getHomeBrandGoods in the same order; all share one type, so a
        // swapped pair still compiles.
        mSubscription = RetrofitNet
                .getRetrofitApi()
                .getHomeBrandGoods(token, position, size, sort, startPrice, endPrice, category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this, isPro));
    }
}
