/*
 * Runs the presale shop search by name with paging and returns PresaleSearchShopBean results to
 * the view through onNext. Errors go to an onError override that keeps the base handling and then
 * reports the message to the view. The last started request is stored so that unSubscribe can
 * cancel it.
 */
package com.priteria.meneotime.mvp.moudle.presale;

import android.content.Context;

import com.priteria.meneotime.entity.PresaleSearchShopBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PresaleSearchShopPresenter implements PresaleContract.IPresaleSearchShopPresenter, RetrofitOnNextListener {

    private Context mContext;
    private PresaleContract.IPresaleSearchShopView iPresaleSearchShopView;
    private Subscription mSubscription;

    public PresaleSearchShopPresenter(Context context,PresaleContract.IPresaleSearchShopView view) {
        this.mContext = context;
        this.iPresaleSearchShopView = view;
    }

    @Override
    public void onNext(Object object) {
        // The cast expects a PresaleSearchShopBean; a different response type throws before the
        // view is updated.
        PresaleSearchShopBean presaleSearchShopBean = (PresaleSearchShopBean) object;
        LogUtils.i("presaleSearchShopBean", presaleSearchShopBean.toString());
        iPresaleSearchShopView.getPresaleSearchShop(presaleSearchShopBean);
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
    public void getPresaleSearchShop(String uid, String subname, int page, int size) {
        // Unlike the goods search there is no sort argument; page and size pass through unchanged.
        mSubscription = RetrofitNet.getRetrofitApi().getSearchAdvanceShop(uid, subname, page, size).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Runs after super.onError, so the view gets the failure message on top of
                        // whatever the base subscriber does.
                        iPresaleSearchShopView.showFailedError(e.getMessage());
                    }
                });
    }

}
