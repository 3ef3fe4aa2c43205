/*
 * Runs the presale goods search with paging and sorting and returns the results to the search
 * view. Success flows through onNext. Failure flows through an anonymous ProgressSubscriber whose
 * onError also reports the message to the view, so the screen can show an error state. Only the
 * latest request is kept for cancellation.
 */
package com.priteria.meneotime.mvp.moudle.presale;

import android.content.Context;

import com.priteria.meneotime.entity.PresaleSearchGoodsBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PresaleSearchGoodsPresenter implements PresaleContract.IPresaleSearchGoodsPresenter, RetrofitOnNextListener {

    private Context mContext;
    private PresaleContract.IPresaleSearchGoodsView iPresaleSearchGoodsView;
    private Subscription mSubscription;

    public PresaleSearchGoodsPresenter(Context context, PresaleContract.IPresaleSearchGoodsView view) {
        this.mContext = context;
        this.iPresaleSearchGoodsView = view;
    }

    @Override
    public void onNext(Object object) {
        PresaleSearchGoodsBean presaleSearchGoodsBean = (PresaleSearchGoodsBean) object;
        LogUtils.i("presaleBeforeListBean", presaleSearchGoodsBean.toString());
        iPresaleSearchGoodsView.getPresaleSearchGoods(presaleSearchGoodsBean);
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
    public void getPresaleSearchGoods(String uid, String subname, int page, int size, int sort) {
        // uid, subname, page, size and sort are forwarded in order with no checking; a repeat call
        // replaces mSubscription without cancelling the earlier request.
        mSubscription = RetrofitNet.getRetrofitApi().getSearchAdvanceGoods(uid, subname, page, size, sort).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this) {
                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so the base subscriber's own error handling
                        // still happens; e.getMessage() may be null, and that null reaches the
                        // view as is.
                        super.onError(e);
                        iPresaleSearchGoodsView.showFailedError(e.getMessage());
                    }
                });
    }
}
