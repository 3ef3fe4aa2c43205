/*
 * Posts a comment on an item picked by type and typeId and hands the server's CommonBean to an
 * ICommentAddView. addCommentPager builds the Retrofit call, runs it on the I/O scheduler and
 * observes it on the main thread. A ProgressSubscriber holding this presenter as its
 * RetrofitOnNextListener delivers the reply to onNext.
 */
package com.priteria.meneotime.mvp.moudle.common;

import android.content.Context;

import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentAddPresenter implements CommonContract.ICommentAddPresenter,RetrofitOnNextListener {
    private Context mContext;
    private CommonContract.ICommentAddView iCommentAddView;

    public CommentAddPresenter(Context mContext, CommonContract.ICommentAddView iCommentAddView) {
        this.mContext = mContext;
        this.iCommentAddView = iCommentAddView;
    }

    private Boolean loginPro=true;

    @Override
    public void onNext(Object o) {
        // The cast expects a CommonBean from addComment; another type throws ClassCastException
        // and null fails at toString.
        CommonBean commonBean = (CommonBean) o;
        LogUtils.i("commonReultBean",commonBean.toString());
        // No success check is made here, so every reply, including rejected posts, reaches the
        // view, which must judge the outcome itself.
        iCommentAddView.addComment(commonBean);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    private Subscription mSubscription;
    @Override
    public void addCommentPager(String token,String type,String typeId,String copy,String last_comment) {
        // All five strings are forwarded unchanged and in the same order to the addComment
        // endpoint, so swapping copy and last_comment here would send them under each other's
        // names.
        mSubscription=RetrofitNet.getRetrofitApi().addComment(token,type,typeId,copy,last_comment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext,this));
    }
}
