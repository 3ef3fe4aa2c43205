/*
 * Fetches the zone articles for an access token and shows them only when the response reports
 * success. The request runs on the IO scheduler. onNext receives the result on the main thread,
 * reached through the ProgressSubscriber this presenter registers itself with.
 */
package com.priteria.meneotime.mvp.moudle.home;

import android.content.Context;

import com.priteria.meneotime.entity.ZoneArticle;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArticlsePresenter implements HomeContract.IArticlesPresenter,RetrofitOnNextListener {
    private Context mContext;
    private HomeContract.IArticlesView iArticlesView;
    private Subscription mSubscription;
    private Boolean loginPro = true;

    public ArticlsePresenter(Context context, HomeContract.IArticlesView iArticlesView ) {
        this.mContext = context;
        this.iArticlesView = iArticlesView;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }


    @Override
    public void onNext(Object o) {

        // Throws ClassCastException if anything but a ZoneArticle arrives.
        ZoneArticle zoneArticle = (ZoneArticle) o;

        LogUtils.i("zoneArticle",zoneArticle.toString());
        // A response whose isSuccess() is false is logged above but never reaches the view, so the
        // view gets no call at all.
        if (zoneArticle.isSuccess()){
            iArticlesView.getArticles(zoneArticle);
        }
    }

    @Override
    public void getArticles(String accessToken) {

        mSubscription = RetrofitNet.getRetrofitApi().getArticles(accessToken).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));


    }



}
