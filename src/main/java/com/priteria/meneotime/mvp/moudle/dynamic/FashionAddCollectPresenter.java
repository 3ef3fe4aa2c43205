/*
 * Adds a collect for an item id and reports the server's reply to the view. addCollectNum sends
 * the token and id on the io scheduler, and ProgressSubscriber passes the common result bean to
 * onNext on the main thread. onNext forwards every reply without checking it, so interpreting the
 * result falls to the view.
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

public class FashionAddCollectPresenter implements DynamicContract.addCollectNumPresenter, RetrofitOnNextListener {
    private Subscription mSubscription;
    private Boolean loginPro = true;
    private DynamicContract.addCollectNumView addCollectNumView;
    private Context mContext;

    public FashionAddCollectPresenter(Context mContext, DynamicContract.addCollectNumView addCollectNumView) {
        this.mContext = mContext;
        this.addCollectNumView = addCollectNumView;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void addCollectNum(String token, String id) {

        // The call runs off the main thread; observeOn switches only the result delivery back.
        mSubscription = RetrofitNet.getRetrofitApi()
                .addCollectNum(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));

    }

    @Override
    public void onNext(Object o) {
        // A reply of any other type throws ClassCastException here.
        CommonReultBean commonReultBean = (CommonReultBean) o;
        LogUtils.i("dynamicContentResultBean", commonReultBean.toString());
        // Called for each reply whatever its contents, since no field is checked first.
        addCollectNumView.addCollectNum(commonReultBean);
    }
}
