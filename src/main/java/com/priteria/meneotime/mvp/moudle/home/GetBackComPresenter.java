/*
 * Loads a page of new-arrival results through getBackcomNew and reports them to the IBackcomView.
 * The view's callback is getBackcom, although the request method is getAllRecommendNew.
 * Construction fixes the flag passed to every ProgressSubscriber, and an onError override forwards
 * failures to the view after the subscriber's own handling.
 */
package com.priteria.meneotime.mvp.moudle.home;

import android.content.Context;

import com.priteria.meneotime.entity.HomeNewUpResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetBackComPresenter implements HomeContract.IBackcomPresenter,RetrofitOnNextListener {
    private Context mContext;
    private HomeContract.IBackcomView iBackcomView;
    private Subscription mSubscription;
    private Boolean Pro = true;

    public GetBackComPresenter(Context context, HomeContract.IBackcomView iBackcomView , boolean Pro) {
        this.mContext = context;
        this.iBackcomView = iBackcomView;
        // Unboxing this Boolean later cannot fail, because it is always set from a primitive here.
        this.Pro = Pro;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }


    @Override
    public void onNext(Object o) {

        HomeNewUpResultBean homeNewUpResultBean = (HomeNewUpResultBean) o;
        LogUtils.i("homeNewUpResultBean",homeNewUpResultBean.toString());
        iBackcomView.getBackcom(homeNewUpResultBean);
    }

    @Override
    public void getAllRecommendNew(String accessToken, int pages, String id) {
        // pages is sent as an int, unlike the string paging parameters of the other home requests.
        mSubscription = RetrofitNet.getRetrofitApi().getBackcomNew(accessToken, pages, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this,Pro) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // showFailedError can receive null when the Throwable carries no message.
                        iBackcomView.showFailedError(e.getMessage());
                    }
                });

    }

}
