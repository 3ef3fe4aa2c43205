/*
 * Runs goods-list queries for the classification screen: a filtered listing, a third-level
 * category listing and a brand search, each through an overload of getGoodsListForWeb. Every query
 * runs on the io scheduler and delivers its result on the main thread to onNext, which passes the
 * GetGoodsResultBean to the view. Errors go to showFailedError after ProgressSubscriber's own
 * handling. mSubscription holds the latest request so that unSubscribe can cancel it.
 */
package com.priteria.meneotime.mvp.moudle.clafication;

import android.content.Context;

import com.priteria.meneotime.entity.GetGoodsResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClaficationDetailPresenter implements ClaficationContract.IGetDetailPresenter, RetrofitOnNextListener {
    private Context mContext;
    private ClaficationContract.IGetDetailView iGetDetailView;
    private Boolean isPro = true;
    /**
     * Each query overwrites this field, so unSubscribe reaches only the most recent one.
     */
    private Subscription mSubscription;

    public ClaficationDetailPresenter(Context mContext, ClaficationContract.IGetDetailView iGetDetailView, boolean isPro) {
        this.mContext = mContext;
        this.iGetDetailView = iGetDetailView;
        this.isPro = isPro;
    }

    @Override
    public void getGetDetail(String token, String position, String size, String sort, String startPrice, String endPrice, String type, String category, String brandId,String minor,int sex) {
        // All eleven values are passed in their declared order. sex is the only int and the rest
        // are strings.
        mSubscription = RetrofitNet.getRetrofitApi().getGoodsListForWeb(token, position, size, sort, startPrice, endPrice, type, category, brandId,minor,sex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this) {
                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so ProgressSubscriber's own error handling
                        // still happens. The view then gets e.getMessage(), which is null for an
                        // exception created without a message.
                        super.onError(e);
                        iGetDetailView.showFailedError(e.getMessage());
                    }
                });

    }

    @Override
    public void getClaficationThird(String token, String position, String size, String category, String minor,int sex) {
        // Five strings plus an int select a different getGoodsListForWeb overload from the six
        // strings that brandSearch passes, so the argument types decide which overload is called.
        mSubscription = RetrofitNet.getRetrofitApi().getGoodsListForWeb(token, position, size, category, minor,sex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        iGetDetailView.showFailedError(e.getMessage());
                    }
                });

    }

    @Override
    public void brandSearch(String token, String position, String size, String title, String brandId, String sort) {
        // This is a brand search by title and brandId in the given sort (none when null); its result
        // arrives through getGetDetail like the other queries.
        mSubscription = RetrofitNet.getRetrofitApi().getGoodsListForWeb(token, position, size, title, brandId, sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        iGetDetailView.showFailedError(e.getMessage());
                    }
                });

    }

    @Override
    public void onNext(Object o) {
        // All three queries share this method, and the view receives every result without an
        // isSuccess check.
        GetGoodsResultBean getGoodsResultBean = (GetGoodsResultBean) o;
        LogUtils.i("subordinateLoadBean", getGoodsResultBean.toString());
        iGetDetailView.getGetDetail(getGoodsResultBean);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // The null check covers a call to unSubscribe before any query has run. The isUnsubscribed
        // check skips a request that has already finished or been cancelled.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }
}
