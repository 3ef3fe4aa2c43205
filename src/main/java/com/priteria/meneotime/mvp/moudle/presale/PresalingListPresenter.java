/*
 * Loads a presale goods list by two routes that use the same request name with different parameter
 * types, and delivers each PresaleBeforeListBean to the view's getPresalingList. The string
 * overload uses the plain ProgressSubscriber, so its failures are handled only by that subscriber.
 * The int overload also calls showFailedError. Both routes share mSubscription, so a later call
 * from either one replaces the earlier request for cancellation.
 */
package com.priteria.meneotime.mvp.moudle.presale;

import android.content.Context;

import com.priteria.meneotime.entity.PresaleBeforeListBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PresalingListPresenter implements PresaleContract.IPresalingListPresenter, RetrofitOnNextListener {

    private Context mContext;
    private PresaleContract.IPresalingListView iPresalingListView;
    private Subscription mSubscription;

    public PresalingListPresenter(Context context,PresaleContract.IPresalingListView view) {
        this.mContext = context;
        this.iPresalingListView = view;
    }

    @Override
    public void onNext(Object object) {
        PresaleBeforeListBean presaleBeforeListBean = (PresaleBeforeListBean) object;
        LogUtils.i("presaleBeforeListBean", presaleBeforeListBean.toString());
        iPresalingListView.getPresalingList(presaleBeforeListBean);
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
    public void getPresalingList(String token, String uid, String dateTime, int position) {
        // Arguments go to the four-parameter request in order: token, uid, dateTime, position.
        mSubscription = RetrofitNet.getRetrofitApi().
                getAdvanceGoodsList(token, uid, dateTime, position)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));
    }

    @Override
    public void getPresalingList(String token, int gs, int position, String brands) {
        // Here gs and brands stand in the places the interface calls sort and type; they are
        // forwarded positionally as token, gs, position, brands.
        mSubscription = RetrofitNet.getRetrofitApi().getAdvanceGoodsList(token, gs, position, brands)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        iPresalingListView.showFailedError(e.getMessage());
                    }
                });
    }
}
