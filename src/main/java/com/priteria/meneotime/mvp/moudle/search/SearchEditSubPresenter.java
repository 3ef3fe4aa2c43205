/*
 * Loads search data for a view through two requests, getSearchWhole and getSearchSub. Both
 * subscribe the same kind of ProgressSubscriber with this presenter as listener. Every response
 * arrives in the one onNext, is cast to CommonStrResultBean, and goes to the view's
 * getSearchWhole. The view therefore cannot tell from the callback which request produced it. The
 * presenter does not forward failures to the view.
 */
package com.priteria.meneotime.mvp.moudle.search;

import android.content.Context;

import com.priteria.meneotime.entity.CommonStrResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchEditSubPresenter implements SearchContract.IAllSearchWholePresenter, RetrofitOnNextListener {
    private Subscription mSubscription;
    private Context mContext;

    private SearchContract.IAllSearchWholeView iAllSearchWholeView;

    public SearchEditSubPresenter(Context context, SearchContract.IAllSearchWholeView iAllSearchWholeView) {
        mContext = context;
        this.iAllSearchWholeView = iAllSearchWholeView;
    }

    @Override
    public void onNext(Object o) {
        // Both endpoints must yield a CommonStrResultBean, or this cast throws ClassCastException.
        CommonStrResultBean commonStrResultBean = (CommonStrResultBean) o;
        LogUtils.i("commonStrResultBean", commonStrResultBean.toString());
        iAllSearchWholeView.getSearchWhole(commonStrResultBean);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void getSearchWhole(String token) {
        mSubscription = RetrofitNet.getRetrofitApi().getSearchWhole(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));
    }

    @Override
    public void getSearchSub(String token, String sid) {
        // This call shares mSubscription with getSearchWhole and overwrites the reference to any
        // earlier request. Overwriting does not cancel that request, so its response still reaches
        // onNext.
        mSubscription = RetrofitNet.getRetrofitApi().getSearchSub(token,sid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));
    }


}
