/*
 * Adds an item to favourites by a type string and a typeId, and reports the outcome to the view.
 * The Retrofit call runs on an IO thread and is observed on the main thread. A successful reply
 * goes through onNext to getPresaleAddFavorite. Errors go through an overridden onError to
 * showFailedError, so the view hears about both outcomes.
 */
package com.priteria.meneotime.mvp.moudle.presale;

import android.content.Context;

import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PresaleAddFavoritetPresenter implements PresaleContract.IPresaleAddFavoritePresenter, RetrofitOnNextListener {

    private boolean loginPro = true;
    private Context mContext;
    private Subscription mSubscription;
    private PresaleContract.IPresaleAddFavoriteView iPresaleAddFavoriteView;

    public PresaleAddFavoritetPresenter(Context mContext, PresaleContract.IPresaleAddFavoriteView iPresaleAddFavoriteView, boolean loginPro) {
        this.mContext = mContext;
        this.iPresaleAddFavoriteView = iPresaleAddFavoriteView;
        this.loginPro = loginPro;
    }

    @Override
    public void onNext(Object o) {
        // The CommonBean is logged and forwarded whatever its content; the view decides what
        // success means.
        CommonBean commonBean = (CommonBean) o;
        LogUtils.i("commonBean", commonBean.toString());
        iPresaleAddFavoriteView.getPresaleAddFavorite(commonBean);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void addFavorite(String token, String type, String typeId) {
        mSubscription = RetrofitNet.getRetrofitApi().addFavoriteAdvance(token, type, typeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber(mContext, this) {
                    // super.onError runs first so the subscriber's own error handling still
                    // happens, then the message goes to the view. Throwable.getMessage can return
                    // null, so the view may receive null.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        iPresaleAddFavoriteView.showFailedError(e.getMessage());
                    }
                });
    }
}
