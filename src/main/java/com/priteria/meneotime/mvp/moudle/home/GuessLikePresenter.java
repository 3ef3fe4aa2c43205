/*
 * Requests one page of guess-like results by page number and size and hands the
 * GuessLikeResultBean straight to its view, with no success check. It keeps no flag: the third
 * ProgressSubscriber argument is the literal false. Failures get no view-specific handling here.
 */
package com.priteria.meneotime.mvp.moudle.home;

import android.content.Context;

import com.priteria.meneotime.entity.GuessLikeResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GuessLikePresenter implements HomeContract.IGuessLikePresenter,RetrofitOnNextListener {
    private Context mContext;
    private HomeContract.IGuessLikeView iGuessLikeView;
    private Subscription mSubscription;
    public GuessLikePresenter(Context context, HomeContract.IGuessLikeView iGuessLikeView) {
        this.mContext = context;
        this.iGuessLikeView = iGuessLikeView;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }


    @Override
    public void onNext(Object o) {

        // Throws ClassCastException if the result is not a GuessLikeResultBean; a null result
        // fails at toString on the next line.
        GuessLikeResultBean guessLikeResultBean = (GuessLikeResultBean) o;
        LogUtils.i("guessLikeResultBean",guessLikeResultBean.toString());
        iGuessLikeView.getGuessLike(guessLikeResultBean);
    }

    @Override
    public void getGuessLike(String accessToken, String  pageNum, String  pageSize) {
        // Work is subscribed on the IO scheduler and observed on the main thread, so getGuessLike
        // on the view runs on the UI thread.
        mSubscription = RetrofitNet.getRetrofitApi().getGuessLike(accessToken, pageNum, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this,false));

    }

}
