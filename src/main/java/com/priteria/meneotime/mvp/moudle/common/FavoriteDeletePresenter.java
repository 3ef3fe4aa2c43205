/*
 * Removes a favorite by type and type_id and passes the server's CommonReultBean to an
 * IFavoriteDeleteView. addFavoriteDelete starts the request on the I/O scheduler and observes it
 * on the main thread. Results reach onNext through the ProgressSubscriber, for which this
 * presenter is the RetrofitOnNextListener. Unlike the sibling presenters, the subscriber is an
 * anonymous subclass that also reports errors to the view.
 */
package com.priteria.meneotime.mvp.moudle.common;

import android.content.Context;

import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FavoriteDeletePresenter implements CommonContract.IFavoriteDeletePresenter,RetrofitOnNextListener {
    private Context mContext;
    private CommonContract.IFavoriteDeleteView iFavoriteDeleteView;

    public FavoriteDeletePresenter(Context mContext, CommonContract.IFavoriteDeleteView iFavoriteDeleteView) {
        this.mContext = mContext;
        this.iFavoriteDeleteView = iFavoriteDeleteView;
    }

    private Boolean loginPro=true;

    @Override
    public void onNext(Object o) {
        // A reply that is not a CommonReultBean throws ClassCastException; null fails at toString.
        CommonReultBean commonReultBean = (CommonReultBean) o;
        LogUtils.i("commonReultBean",commonReultBean.toString());
        // No isSuccess check is made, so failed removals reach the view as well and it must read
        // the bean.
        iFavoriteDeleteView.addFavoriteDelete(commonReultBean);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    private Subscription mSubscription;
    @Override
    public void addFavoriteDelete(String token,String type,String type_id) {
        mSubscription=RetrofitNet.getRetrofitApi().favoriteDelete(token,type,type_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext,this) {
                    // Failures of the request itself, such as network errors, skip onNext and
                    // arrive here instead.
                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so the ProgressSubscriber's own error handling
                        // still happens before the view is notified.
                        super.onError(e);
                        // getMessage may be null, so the view's showFailedError can receive null
                        // for exceptions without a message.
                        iFavoriteDeleteView.showFailedError(e.getMessage());
                    }
                });
    }
}
