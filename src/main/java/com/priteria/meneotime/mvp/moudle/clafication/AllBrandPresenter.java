/*
 * Requests the full brand list for a token and relays successful results to IAllBrandView. The
 * call runs on the io scheduler, and onNext runs on the Android main thread, where the response is
 * cast, logged and filtered by isSuccess.
 */
package com.priteria.meneotime.mvp.moudle.clafication;

import android.content.Context;

import com.priteria.meneotime.entity.AllBrandListBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AllBrandPresenter implements ClaficationContract.IAllBrandPresenter, RetrofitOnNextListener {
    private Context mContext;
    private ClaficationContract.IAllBrandView iAllBrandView;
    private Boolean loginPro = true;
    private Subscription mSubscription;

    public AllBrandPresenter(Context mContext, ClaficationContract.IAllBrandView iAllBrandView) {
        this.mContext = mContext;
        this.iAllBrandView = iAllBrandView;
    }

    @Override
    public void getAllBrand(String token) {
        // Here ProgressSubscriber is built with the two-argument constructor, while the book
        // presenters pass false as a third argument.
        mSubscription = RetrofitNet.getRetrofitApi().getAllBrandList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));
    }

    @Override
    public void onNext(Object o) {
        AllBrandListBean allBrandListBean = (AllBrandListBean) o;
        LogUtils.i("brandResultBean", allBrandListBean.toString());
        // Unsuccessful responses stop here, so this method never calls the view for them.
        if (allBrandListBean.isSuccess()) {
            iAllBrandView.getAllBrand(allBrandListBean);
        }
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}
