/*
 * Loads a user's profile through the Retrofit getUser call, sending the session token and the
 * given uid. The request runs on the io scheduler and the UserLoadBean is delivered to the
 * callback on the main thread. Each getInstance call returns a new object that holds no state.
 */
package com.pelmelin.action;

import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.UserLoadBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.pelmelin.utils.ActivityManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetUserInfoAction {

    public interface OnGetUserInfoCallback {
        /**
         * 回调数据
         *
         * @param userInfo
         */
        void onLoadUser(UserLoadBean userInfo);
    }


    private GetUserInfoAction() {

    }

    public static GetUserInfoAction getInstance() {
        return new GetUserInfoAction();
    }

    /**
     * 获取用户信息
     *
     * @param uid
     * @param onGetUserInfoCallback
     */
    public void getUserInfo(String uid, OnGetUserInfoCallback onGetUserInfoCallback) {
        // Unlike the other actions, the result is passed on without a success check, and the
        // ProgressSubscriber is built without the extra boolean argument.
        RetrofitNet.getRetrofitApi().getUser(WebPageModule.getToken(), uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(ActivityManager.getCurrentActivity(),
                        new RetrofitOnNextListener() {
                            @Override
                            public void onNext(Object o) {
                                onGetUserInfoCallback.onLoadUser((UserLoadBean) o);
                            }
                        }));
    }
}
