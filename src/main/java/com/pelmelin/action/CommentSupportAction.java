/*
 * Sends like and unlike requests for a comment through the Retrofit API, passing the session
 * token, the comment id and the fixed type argument "7". Each call runs the network request on the
 * RxJava io scheduler and delivers the result on the Android main thread. The given listener is
 * called only when the returned CommonReultBean reports success, so a failed result reaches no
 * callback. The class holds no state.
 */
package com.pelmelin.action;

import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.pelmelin.utils.ActivityManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentSupportAction {

    public interface OnCommentSupportListener {
        /**
         * 点赞成功
         */
        void onCommentSupport();
    }

    public interface OnCommentDeleteSupportListener {
        /**
         * 取消点赞
         */
        void onCommentDeleteSupport();

    }

    private CommentSupportAction() {

    }

    /**
     * Despite its name, this returns a new object on every call; the class has no fields, so any
     * two instances behave the same.
     */
    public static final CommentSupportAction getInstance() {
        return new CommentSupportAction();
    }

    /**
     * 点赞评论
     *
     * @param commentId
     * @param onCommentSupportListener
     */
    public void support(String commentId, OnCommentSupportListener onCommentSupportListener) {
        // The listener is called without a null check, so callers must pass a non-null one; the
        // progress subscriber is bound to whichever activity ActivityManager reports as current
        // when this method runs.
        RetrofitNet.getRetrofitApi().supportAdd(WebPageModule.getToken(), "7", commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(ActivityManager.getCurrentActivity(), new RetrofitOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        CommonReultBean commonReultBean = (CommonReultBean) o;
                        if (commonReultBean.isSuccess()) {
                            onCommentSupportListener.onCommentSupport();
                        }
                    }
                }, true));
    }

    /**
     * 取消点赞
     *
     * @param commentId
     * @param onCommentDeleteSupportListener
     */
    public void deleteSupport(String commentId, OnCommentDeleteSupportListener onCommentDeleteSupportListener) {
        // Mirrors support but calls supportDelete, with the same type argument and the same
        // success-only callback.
        RetrofitNet.getRetrofitApi().supportDelete(WebPageModule.getToken(), "7", commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(ActivityManager.getCurrentActivity(), new RetrofitOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        CommonReultBean commonReultBean = (CommonReultBean) o;
                        if (commonReultBean.isSuccess()) {
                            onCommentDeleteSupportListener.onCommentDeleteSupport();
                        }
                    }
                }, true));
    }
}
