/*
 * Removes a collect for an item id and reports the server's reply to the view. delCollectNum sends
 * the token and id on the io scheduler. ProgressSubscriber delivers the common result bean to
 * onNext on the main thread, which passes it on unchecked, so the view decides what the reply
 * means.
 */
package com.priteria.meneotime.mvp.moudle.dynamic;

import android.content.Context;

import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FashionDeleteCollectPresenter implements DynamicContract.delCollectNumPresenter, RetrofitOnNextListener {
    private Subscription mSubscription;
    private Boolean loginPro = true;
    private DynamicContract.delCollectNumView delCollectNumView;
    private Context mContext;

    public FashionDeleteCollectPresenter(Context mContext, DynamicContract.delCollectNumView delCollectNumView) {
        this.mContext = mContext;
        this.delCollectNumView = delCollectNumView;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void delCollectNum(String token, String id) {
        // Repeated calls each start a new request and overwrite the stored Subscription; nothing
        // here stops two deletes of the same id from both going out.
        mSubscription = RetrofitNet.getRetrofitApi()
                .delCollectNum(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));

    }

    @Override
    public void onNext(Object o) {
        // A reply of any other type throws ClassCastException here.
        CommonReultBean commonReultBean = (CommonReultBean) o;
        LogUtils.i("dynamicContentResultBean", commonReultBean.toString());
        // Forwarded whatever its contents, so the view alone decides whether the delete took
        // effect.
        delCollectNumView.delCollectNum(commonReultBean);
    }
}
