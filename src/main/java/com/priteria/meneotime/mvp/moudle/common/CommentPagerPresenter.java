/*
 * Fetches one page of comments for an item chosen by type and typeId and passes the resulting
 * CommentPagerBean to an ICommentPagerView. getCommentPager runs the Retrofit request on the I/O
 * scheduler and observes it on the main thread through a ProgressSubscriber. That subscriber uses
 * this presenter as its RetrofitOnNextListener, so each page arrives in onNext.
 */
package com.priteria.meneotime.mvp.moudle.common;

import android.content.Context;

import com.priteria.meneotime.entity.CommentPagerBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentPagerPresenter implements CommonContract.ICommentPagerPresenter,RetrofitOnNextListener {
    private Context mContext;
    private CommonContract.ICommentPagerView iCommentPagerView;

    public CommentPagerPresenter(Context mContext, CommonContract.ICommentPagerView iCommentPagerView) {
        this.mContext = mContext;
        this.iCommentPagerView = iCommentPagerView;
    }

    private Boolean loginPro=true;

    @Override
    public void onNext(Object o) {
        // The reply must be a CommentPagerBean; other types throw ClassCastException and a null
        // reply fails on toString.
        CommentPagerBean commentPagerBean = (CommentPagerBean) o;
        LogUtils.i("commonReultBean",commentPagerBean.toString());
        // Every page is forwarded without filtering, so the view decides whether it is empty or an
        // error.
        iCommentPagerView.getCommentPager(commentPagerBean);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    private Subscription mSubscription;
    @Override
    public void getCommentPager(String token,String type,String typeId,String last_comment) {
        // last_comment is passed straight to the endpoint together with the other arguments; this
        // presenter keeps no paging position of its own, so the view must supply it on each call.
        mSubscription=RetrofitNet.getRetrofitApi().getCommentPager(token,type,typeId,last_comment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext,this));
    }
}
