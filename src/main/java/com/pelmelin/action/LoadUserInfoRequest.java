/*
 * Loads a user's profile through the Retrofit loadUserInfo call and reports it to one listener.
 * The static getInstance sets the context and the listener, and request starts the call on the io
 * scheduler. This object is the RetrofitOnNextListener, so it receives the result in onNext on the
 * main thread.
 */
package com.pelmelin.action;

import android.content.Context;

import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.pelmelin.model.ProgressSubscriber23;
import com.pelmelin.model.ResponseData;
import com.pelmelin.model.UserLoadResponse;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoadUserInfoRequest implements RetrofitOnNextListener {


    private Context context;
    private OnLoadUserListener onLoadUserLIstener;

    private LoadUserInfoRequest(Context context) {
        this.context = context;
    }


    public static final LoadUserInfoRequest getInstance(Context context, OnLoadUserListener onLoadUserLIstener) {
        LoadUserInfoRequest loadUserInfoRequest = new LoadUserInfoRequest(context);
        loadUserInfoRequest.onLoadUserLIstener = onLoadUserLIstener;
        return loadUserInfoRequest;
    }


    public interface OnLoadUserListener {
        /**
         * 返回用户信息
         *
         * @param userInfo
         */
        void onLoadUser(ResponseData<UserLoadResponse> userInfo);
    }

    /**
     * 跳转用户
     *
     * @param uid 用户id
     */
    public void request(String uid) {
        // ProgressSubscriber23 is given false here, while the other request classes use its
        // two-argument form.
        RetrofitNet.getRetrofitApi().loadUserInfo(WebPageModule.getToken(), uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber23(context, this, false));
    }

    @Override
    public void onNext(Object o) {
        ResponseData<UserLoadResponse> responseResponseData = (ResponseData<UserLoadResponse>) o;
        // A failed response is reported as null rather than skipped, so the listener hears back
        // whenever a response arrives. The listener must be non-null, because it is called without
        // a check.
        if (responseResponseData.isSuccess()) {
            onLoadUserLIstener.onLoadUser(responseResponseData);
        } else {
            onLoadUserLIstener.onLoadUser(null);
        }
    }
}
