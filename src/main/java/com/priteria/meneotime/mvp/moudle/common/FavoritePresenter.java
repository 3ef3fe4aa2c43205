/*
 * Adds a favorite for an item given by type and type_id and hands the CommonReultBean reply to an
 * IFavoriteTypeView. addFavorite runs the favoriteAdd call on the I/O scheduler and observes it on
 * the main thread. A ProgressSubscriber carrying this presenter as its RetrofitOnNextListener
 * delivers the reply to onNext.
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

public class FavoritePresenter implements CommonContract.IFavoritePresenter,RetrofitOnNextListener {
    private Context mContext;
    private CommonContract.IFavoriteTypeView iFavoriteTypeView;

    public FavoritePresenter(Context mContext, CommonContract.IFavoriteTypeView iFavoriteTypeView) {
        this.mContext = mContext;
        this.iFavoriteTypeView = iFavoriteTypeView;
    }

    private Boolean loginPro=true;

    @Override
    public void onNext(Object o) {
        // The favoriteAdd reply must be a CommonReultBean, or the cast throws ClassCastException;
        // a null reply fails at toString.
        CommonReultBean commonReultBean = (CommonReultBean) o;
        LogUtils.i("commonReultBean",commonReultBean.toString());
        // The view receives every reply, successful or not, because no isSuccess check is made
        // here, unlike the follow presenters.
        iFavoriteTypeView.addFavorite(commonReultBean);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    private Subscription mSubscription;
    @Override
    public void addFavorite(String token,String type,String type_id) {
        // type and type_id go to favoriteAdd in the same order that FavoriteDeletePresenter sends
        // them to favoriteDelete, so one pair of values both adds and removes the same favorite.
        mSubscription=RetrofitNet.getRetrofitApi().favoriteAdd(token,type,type_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext,this));
    }
}
