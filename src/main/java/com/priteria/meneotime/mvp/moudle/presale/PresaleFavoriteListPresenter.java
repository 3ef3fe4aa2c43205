/*
 * Fetches a user's presale favorites list. getPresaleCollection starts the request off the main
 * thread, and onNext, the listener callback handed to the subscriber, casts the response and
 * passes it to the view. The latest request is kept so that unSubscribe can cancel it.
 */
package com.priteria.meneotime.mvp.moudle.presale;

import android.content.Context;

import com.priteria.meneotime.entity.PresaleCollectionBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PresaleFavoriteListPresenter implements PresaleContract.IPresaleCollectionListPresenter, RetrofitOnNextListener {

    private Context mContext;
    private PresaleContract.IPresaleCollectionListView iPresaleCollectionListView;
    /**
     * Holds only the most recent request; each fetch overwrites it, so unSubscribe cancels only
     * that one.
     */
    private Subscription mSubscription;
    private Boolean loginPro = true;

    public PresaleFavoriteListPresenter(Context context, PresaleContract.IPresaleCollectionListView view) {
        this.mContext = context;
        this.iPresaleCollectionListView = view;
    }

    @Override
    public void onNext(Object object) {
        // Assumes the response is a PresaleCollectionBean; any other type throws
        // ClassCastException here.
        PresaleCollectionBean presaleCollectionBean = (PresaleCollectionBean) object;
        LogUtils.i("presaleCollectionBean", presaleCollectionBean.toString());
        iPresaleCollectionListView.getPresaleCollectionList(presaleCollectionBean);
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
    public void getPresaleCollection(String token, String type, String cursor) {
        // Work runs on the io scheduler and the result is observed on the Android main thread, so
        // the view callback can touch the UI.
        mSubscription = RetrofitNet.getRetrofitApi().getFavoriteListByUser(token, type, cursor).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));
    }

}
