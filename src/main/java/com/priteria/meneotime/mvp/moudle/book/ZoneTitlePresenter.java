/*
 * Fetches zone titles for a token and passes them to IZoneTitleView. The request runs on the io
 * scheduler, and its result arrives on the main thread in onNext through this presenter's role as
 * RetrofitOnNextListener. onNext forwards only responses whose isSuccess is true.
 */
package com.priteria.meneotime.mvp.moudle.book;

import android.content.Context;

import com.priteria.meneotime.entity.BookTitleBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZoneTitlePresenter implements BookContract.IZoneTitlePresenter, RetrofitOnNextListener {
    private Context mContext;
    private BookContract.IZoneTitleView iZoneTitleView;
    private Boolean loginPro = true;
    private Subscription mSubscription;

    public ZoneTitlePresenter(Context mContext, BookContract.IZoneTitleView iZoneTitleView) {
        this.mContext = mContext;
        this.iZoneTitleView = iZoneTitleView;
    }

    @Override
    public void getZoneTitle(String token) {

        // mSubscription keeps only the latest request. Observing on the main thread lets onNext
        // call the view safely.
        mSubscription = RetrofitNet.getRetrofitApi().getZoneTitle(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this,false));

    }

    @Override
    public void onNext(Object o) {
        // The cast assumes getZoneTitle emits a BookTitleBean. A response with isSuccess false is
        // logged, but the view gets no call.
        BookTitleBean bookTitleBean = (BookTitleBean) o;
        LogUtils.i("bookTitleBean", bookTitleBean.toString());
        if (bookTitleBean.isSuccess()) {
            iZoneTitleView.getZoneTitle(bookTitleBean);
        }
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}
