/*
 * Fetches one page of a zone's articles and hands it to a view. getZonecontent starts an RxJava
 * request on the io scheduler, and the presenter is given to ProgressSubscriber as its
 * RetrofitOnNextListener. The response is observed on the Android main thread and reaches onNext,
 * which casts it to ZoneArticle, logs it and passes it to IZonecontentView.
 */
package com.priteria.meneotime.mvp.moudle.book;

import android.content.Context;

import com.priteria.meneotime.entity.ZoneArticle;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZoneContentPresenter implements BookContract.IZonecontentPresenter, RetrofitOnNextListener {
    private Context mContext;
    private BookContract.IZonecontentView iZonecontentView;
    private Boolean loginPro = true;
    private Subscription mSubscription;

    public ZoneContentPresenter(Context mContext, BookContract.IZonecontentView iZonecontentView) {
        this.mContext = mContext;
        this.iZonecontentView = iZonecontentView;
    }

    @Override
    public void getZonecontent(String token,String zoneId, String position, String size) {
        // Each call overwrites mSubscription with the new request's subscription. The main-thread
        // observer lets onNext update the view directly.
        mSubscription = RetrofitNet.getRetrofitApi().getZoneContent(token,zoneId, position, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this,false));

    }

    @Override
    public void onNext(Object o) {
        // No isSuccess check is made here, so every ZoneArticle reaches the view. A payload of any
        // other type throws ClassCastException.
        ZoneArticle zoneArticle = (ZoneArticle) o;
        LogUtils.i("bookTitleBean", zoneArticle.toString());
        iZonecontentView.getZonecontent(zoneArticle);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}
