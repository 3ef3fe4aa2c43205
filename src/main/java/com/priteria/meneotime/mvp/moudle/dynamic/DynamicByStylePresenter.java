/*
 * Fetches the dynamics of one style and passes them to the view only when data is present.
 * getStyleDynamic sends token, styleId, cur, uid and isRefresh unchanged to the API, runs the call
 * on the IO scheduler, delivers on the main thread, and subscribes a ProgressSubscriber with this
 * presenter as listener. onNext casts to DynamicContentResultBean, logs it, and drops replies
 * whose getData is null.
 */
package com.priteria.meneotime.mvp.moudle.dynamic;

import android.content.Context;

import com.priteria.meneotime.entity.DynamicContentResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DynamicByStylePresenter implements DynamicContract.IStyleDynamicPresenter, RetrofitOnNextListener{
    private Context mContext;
    private DynamicContract.IStyleDynamicView iStyleDynamicView;
    private Subscription mSubscription;
    private Boolean loginPro = true;

    public DynamicByStylePresenter(Context mContext, DynamicContract.IStyleDynamicView iStyleDynamicView) {
        this.mContext = mContext;
        this.iStyleDynamicView = iStyleDynamicView;
    }

    @Override
    public void onNext(Object o) {
        DynamicContentResultBean dynamicContentResultBean = (DynamicContentResultBean) o;
        LogUtils.i("dynamicContentResultBean", dynamicContentResultBean.toString());
        // A reply with null data ends here with no view callback and no message to the user.
        if (dynamicContentResultBean.getData() != null) {
            iStyleDynamicView.getStyleDynamic(dynamicContentResultBean);
        }
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void getStyleDynamic(String token, String styleId, String cur, String uid, String isRefresh) {
        // All five parameters are strings and go to the API as given; no paging arithmetic happens
        // here.
        Observable observable = RetrofitNet.getRetrofitApi().getStyleDynamic(token, styleId,cur,uid,isRefresh);
        mSubscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));
    }
}
