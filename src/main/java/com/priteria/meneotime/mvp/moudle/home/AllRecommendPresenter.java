/*
 * Requests a filtered, paged recommendation list and reports either the AllRecommendBean or the
 * error message to the view. The flag chosen at construction travels into each ProgressSubscriber.
 * Errors reach the view through an onError override on the subscriber, while successful results
 * arrive through onNext.
 */
package com.priteria.meneotime.mvp.moudle.home;

import android.content.Context;

import com.priteria.meneotime.entity.AllRecommendBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AllRecommendPresenter implements HomeContract.IAllRecommendPresenter,RetrofitOnNextListener {
    private Context mContext;
    private HomeContract.IAllRecommendView iAllRecommendView;
    private Subscription mSubscription;
    /**
     * The constructor overwrites this with its primitive argument, so it is never null when
     * unboxed for ProgressSubscriber.
     */
    private Boolean Pro = true;
    public AllRecommendPresenter(Context context, HomeContract.IAllRecommendView iAllRecommendView ,boolean loginPro) {
        this.mContext = context;
        this.iAllRecommendView = iAllRecommendView;
        this.Pro = loginPro;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }


    @Override
    public void onNext(Object o) {

        AllRecommendBean allRecommendBean = (AllRecommendBean) o;
        LogUtils.i("allRecommendBean",allRecommendBean.toString());
        iAllRecommendView.getAllRecommend(allRecommendBean);
    }

    @Override
    public void getAllRecommend(String accessToken, String id, String  pageNo, String  pageSize,String lastId,String lowerThreshold,String  higherThreshold,String   goodsTypes,int sex) {
        // The nine arguments go to getBackcom in the same order they arrive, and sex is the only
        // int among them.
        mSubscription = RetrofitNet.getRetrofitApi().getBackcom(accessToken, id, pageNo, pageSize,lastId,lowerThreshold,higherThreshold,goodsTypes,sex).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this,Pro) {
                    @Override
                    public void onError(Throwable e) {
                        // Calling super first keeps ProgressSubscriber's own error handling. The
                        // view then gets e.getMessage(), which may be null.
                        super.onError(e);
                        iAllRecommendView.showFailedError(e.getMessage());
                    }
                });

    }

}
