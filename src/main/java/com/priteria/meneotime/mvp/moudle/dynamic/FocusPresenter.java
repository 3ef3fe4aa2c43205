/*
 * Loads one page of the users someone follows and hands it to the view. getFocusPager sends token,
 * uid, type, cursor and size on the io scheduler, and ProgressSubscriber delivers the reply to
 * onNext on the main thread. It uses FocusFansListBean, the same type as the fans presenter, and
 * likewise forwards each reply without checks.
 */
package com.priteria.meneotime.mvp.moudle.dynamic;

import android.content.Context;

import com.priteria.meneotime.entity.FocusFansListBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FocusPresenter implements DynamicContract.IFocusPagerPresenter, RetrofitOnNextListener {
    private Subscription mSubscription;
    private Boolean loginPro = true;
    private DynamicContract.IFocusPagerView iFocusPagerView;
    private Context mContext;

    public FocusPresenter(Context mContext, DynamicContract.IFocusPagerView iFocusPagerView) {
        this.mContext = mContext;
        this.iFocusPagerView = iFocusPagerView;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void getFocusPager( String token,String uid, String type, String cursor, String size) {
        // Each call replaces the stored Subscription; the earlier request keeps running.
        mSubscription = RetrofitNet.getRetrofitApi()
                .getFocusPager( token,uid, type, cursor, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));


    }



    @Override
    public void onNext(Object o) {
        // A reply of any other type throws ClassCastException before the view is reached.
        FocusFansListBean focusFansListBean = (FocusFansListBean) o;
        LogUtils.i("focusFansListBean", focusFansListBean.toString());

            // Reached for every decoded reply, with no check on its contents.
            iFocusPagerView.getFocusPager(focusFansListBean);
    }
}
