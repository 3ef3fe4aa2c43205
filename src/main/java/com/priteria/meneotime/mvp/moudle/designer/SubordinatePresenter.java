/*
 * Loads subordinate detail for a token and id and passes it to the view only when isSuccess is
 * true. The isPro flag from the constructor is handed to ProgressSubscriber with each request.
 * ProgressSubscriber delivers the response to onNext on the main thread. getSubordinateDetail runs
 * the request on IO and stores its Subscription in mSubscription.
 */
package com.priteria.meneotime.mvp.moudle.designer;

import android.content.Context;

import com.priteria.meneotime.entity.SubordinateLoadBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubordinatePresenter implements GetRecommendContract.IDSubordinateDetailPresenter, RetrofitOnNextListener {

    private Context mContext;
    private Subscription mSubscription;
    private Boolean isPro = true;
    private GetRecommendContract.ISubordinateDetailView iSubordinateDetailView;

    public SubordinatePresenter(Context context, GetRecommendContract.ISubordinateDetailView iSubordinateDetailView, boolean isPro) {
        mContext = context;
        this.iSubordinateDetailView = iSubordinateDetailView;
        // The constructor argument replaces the field's default of true.
        this.isPro = isPro;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void onNext(Object o) {
        // The cast assumes getSubordinateDetail emits SubordinateLoadBean; any other type throws
        // ClassCastException.
        SubordinateLoadBean subordinateLoadBean = (SubordinateLoadBean) o;
        LogUtils.i("subordinateLoadBean", subordinateLoadBean.toString());
        // An unsuccessful bean is logged above but never reaches the view.
        if(subordinateLoadBean.isSuccess()){
            iSubordinateDetailView.getSubordinateDetail(subordinateLoadBean);
        }
    }

    @Override
    public void getSubordinateDetail(String token, String id) {
        mSubscription = RetrofitNet
                .getRetrofitApi()
                .getSubordinateDetail(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this, isPro));
    }
}
