/*
 * Fetches home haitao goods with paging, sort, price range and category, and passes each response
 * to the view. The isPro flag from the constructor is handed to ProgressSubscriber on every
 * request. getHomeHaitao runs the call on an IO thread and stores the Subscription in
 * mSubscription.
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

public class HomeHaitaoPresenter implements GetRecommendContract.IHomeHaitaoPresenter, RetrofitOnNextListener{

    private Context mContext;
    private Subscription mSubscription;
    private Boolean isPro = true;
    private GetRecommendContract.IHomeHaitaoView iHomeHaitaoView;

    public HomeHaitaoPresenter(Context context, GetRecommendContract.IHomeHaitaoView iHomeHaitaoView, boolean isPro) {
        mContext = context;
        this.iHomeHaitaoView = iHomeHaitaoView;
        // The constructor argument replaces the field's default of true.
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
        GetGoodsResultBean getGoodsResultBean = (GetGoodsResultBean) o;
        // There is no isSuccess check, so unsuccessful responses reach the view as well.
        iHomeHaitaoView.getHomeHaitao(getGoodsResultBean);
    }



    @Override
    public void getHomeHaitao(String token, String position, String size, String sort, String startPrice, String endPrice, String category) {
        // The seven strings pass in the declared order to getHomeHaitao; ProgressSubscriber then
        // calls onNext on the main thread.
        mSubscription = RetrofitNet
                .getRetrofitApi()
                .getHomeHaitao(token, position, size, sort, startPrice, endPrice, category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this, isPro));
    }
}
