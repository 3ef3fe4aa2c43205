/*
 * Asks the server through removeHisHotSearch to remove the search history, then reports whether
 * that succeeded. getInstance binds a context and a callback, and request runs the call on the io
 * scheduler. onNext, which this class implements itself, receives the response on the main thread.
 */
package com.pelmelin.action;

import android.content.Context;

import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.pelmelin.model.ProgressSubscriber23;
import com.pelmelin.model.ResponseData;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RemoveHistoryRequest implements RetrofitOnNextListener {

    public interface OnRemoveAllHistoryCallback {
        /**
         * 索引清除
         *
         * @param isSuccess
         */
        void onRemove(boolean isSuccess);
    }

    private Context context;
    private OnRemoveAllHistoryCallback onRemoveAllHistoryCallback;


    private RemoveHistoryRequest() {

    }

    /**
     * 获取请求实例
     *
     * @param context                   上下文
     * @param onRemoveAllHistoryCallback 回调
     * @return
     */
    public static final RemoveHistoryRequest getInstance(Context context, OnRemoveAllHistoryCallback onRemoveAllHistoryCallback) {
        RemoveHistoryRequest removeHistoryRequest = new RemoveHistoryRequest();
        removeHistoryRequest.context = context;
        removeHistoryRequest.onRemoveAllHistoryCallback = onRemoveAllHistoryCallback;
        return removeHistoryRequest;
    }

    /**
     * 开始请求
     */
    public void request() {
        // The session token is the only argument sent.
        RetrofitNet.getRetrofitApi().removeHisHotSearch(WebPageModule.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber23(context, this));
    }

    /**
     * 请求成功,返回数据
     *
     * @param o
     */
    @Override
    public void onNext(Object o) {
        // The raw ResponseData type is enough because only isSuccess is read, and the callback
        // gets true or false from it. With a null callback the outcome is discarded.
        ResponseData responseData = (ResponseData) o;
        if (onRemoveAllHistoryCallback != null) {
            onRemoveAllHistoryCallback.onRemove(responseData.isSuccess());
        }
    }
}
