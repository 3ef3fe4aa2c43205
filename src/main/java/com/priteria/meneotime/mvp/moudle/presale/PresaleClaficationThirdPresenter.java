/*
 * Loads the third category level for a typeTwoId, filtered by category, sex and page, and shows
 * the parsed result. The Retrofit call runs on an IO thread and is observed on the main thread. A
 * successful reply goes through onNext, which logs it and calls getClaficationThird. An error
 * passes through the overridden onError to showFailedError. The last subscription is kept for
 * unSubscribe.
 */
package com.priteria.meneotime.mvp.moudle.presale;

import android.content.Context;

import com.priteria.meneotime.entity.PresaleClaficationThirdBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PresaleClaficationThirdPresenter implements PresaleContract.IClaficationThirdPresenter, RetrofitOnNextListener {

    private Context mContext;
    private Subscription mSubscription;
    private PresaleContract.IClaficationThirdView iClaficationThirdView;

    public PresaleClaficationThirdPresenter(Context mContext, PresaleContract.IClaficationThirdView iClaficationThirdView) {
        this.mContext = mContext;
        this.iClaficationThirdView = iClaficationThirdView;
    }

    @Override
    public void onNext(Object o) {
        // The bean is forwarded with no success check, so the view sees failed or empty pages as
        // well.
        PresaleClaficationThirdBean presaleClaficationThirdBean = (PresaleClaficationThirdBean) o;
        LogUtils.i("presaleClaficationThirdBean", presaleClaficationThirdBean.toString());
        iClaficationThirdView.getClaficationThird(presaleClaficationThirdBean);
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
    public void getClaficationThird(String token, int typeTwoId, String category, int sex, int page) {
        // No earlier request is cancelled here, so replies for several pages can arrive in any
        // order and each reaches the view.
        mSubscription = RetrofitNet.getRetrofitApi().getPresaleClaficaThird(token, typeTwoId, category, sex, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber(mContext, this) {
                    @Override
                    public void onError(Throwable e) {
                        // super.onError keeps the ProgressSubscriber's own error handling.
                        // Throwable.getMessage may be null, and that null is passed to the view as
                        // is.
                        super.onError(e);
                        iClaficationThirdView.showFailedError(e.getMessage());
                    }
                });
    }
}
