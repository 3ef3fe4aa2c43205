/*
 * Fetches the home page data for an access token and passes it to the view only when the response
 * reports success. unSubscribe cancels the subscription that getHomeAll stores. Calling it after
 * getHomeAll, for example when the view goes away, stops delivery of a result that is still
 * pending.
 */
package com.priteria.meneotime.mvp.moudle.home;

import android.content.Context;

import com.priteria.meneotime.entity.HomeResultNewBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeAllPresenter implements HomeContract.IHomeAllPresenter,RetrofitOnNextListener {
    private Context mContext;
    private HomeContract.IHomeAllView IHomeAllView;
    private Subscription mSubscription;

    public HomeAllPresenter(Context context, HomeContract.IHomeAllView IHomeAllView ) {
        this.mContext = context;
        this.IHomeAllView = IHomeAllView;
    }
    public  HomeAllPresenter(Context context, HomeContract.IHomeAllView IHomeAllView , boolean loginPro) {
        this.mContext = context;
        this.IHomeAllView = IHomeAllView;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // The null check covers unSubscribe being called before any request. The isUnsubscribed
        // check skips subscriptions that are already finished or cancelled.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }


    @Override
    public void onNext(Object o) {

        HomeResultNewBean homeResultBean = (HomeResultNewBean) o;
        LogUtils.i("homeResultBean",homeResultBean.toString());
        // When isSuccess() is false, the view receives nothing.
        if (homeResultBean.isSuccess()){
            IHomeAllView.getHomeAll(homeResultBean);
        }
    }

    @Override
    public void getHomeAll(String accessToken) {
         // Each call replaces mSubscription, so unSubscribe can cancel only the latest request.
         mSubscription = RetrofitNet.getRetrofitApi().getHomeResult(accessToken).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));

    }



}
