/*
 * Adds or removes a like, and adds or removes a favourite, for a fashion item; each action is its
 * own Retrofit call carrying the session token. Like and unlike use the same supportAdd and
 * supportDelete endpoints as CommentSupportAction but pass the fixed type argument "2". collect
 * and removeCollect use separate endpoints that take only the item id. Every call runs on the io
 * scheduler and returns on the main thread. It reports through a two-method callback: onSuccess
 * when CommonReultBean reports success, onError otherwise.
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

public class FashionSupportCollectAction {


    /**
     * onError is called from onNext only, which means a response arrived and reported failure.
     */
    public interface OnSupportCallback {
        void onSuccess();

        void onError();
    }

    public interface OnDeleteSupportCallback {
        void onSuccess();

        void onError();
    }

    public interface OnCollectCallback {
        void onSuccess();

        void onError();
    }

    public interface OnDeleteCollectCallback {
        void onSuccess();

        void onError();
    }


    private FashionSupportCollectAction() {

    }

    /**
     * Returns a new object on each call rather than a shared instance.
     */
    public static final FashionSupportCollectAction getInstance() {
        return new FashionSupportCollectAction();
    }

    /**
     * 点赞
     *
     * @param fashionId
     * @param onSupportCallback
     */
    public void support(String fashionId, OnSupportCallback onSupportCallback) {
        // The callback is used without a null check in both branches, so it must be non-null; the
        // progress subscriber uses the activity that is current when the call is made.
        RetrofitNet.getRetrofitApi().supportAdd(WebPageModule.getToken(), "2", fashionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(ActivityManager.getCurrentActivity(), new RetrofitOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        // The cast assumes these endpoints emit CommonReultBean; any other type
                        // would throw ClassCastException inside onNext.
                        CommonReultBean commonReultBean = (CommonReultBean) o;
                        if (commonReultBean.isSuccess()) {
                            onSupportCallback.onSuccess();
                        } else {
                            onSupportCallback.onError();
                        }
                    }
                }, true));
    }

    /**
     * 取消点赞
     *
     * @param fashionId
     * @param onDeleteSupportCallback
     */
    public void deleteSupport(String fashionId, OnDeleteSupportCallback onDeleteSupportCallback) {
        // Uses the same type argument as support, and the same two-way result handling.
        RetrofitNet.getRetrofitApi().supportDelete(WebPageModule.getToken(), "2", fashionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(ActivityManager.getCurrentActivity(), new RetrofitOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        CommonReultBean commonReultBean = (CommonReultBean) o;
                        if (commonReultBean.isSuccess()) {
                            onDeleteSupportCallback.onSuccess();
                        } else {
                            onDeleteSupportCallback.onError();
                        }
                    }
                }, true));
    }

    /**
     * 收藏
     *
     * @param fashionId
     * @param onCollectCallback
     */
    public void collect(String fashionId, OnCollectCallback onCollectCallback) {
        // Unlike the like calls, the collect endpoints take no type argument, only the token and
        // the item id.
        RetrofitNet.getRetrofitApi().addCollectNum(WebPageModule.getToken(), fashionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(ActivityManager.getCurrentActivity(), new RetrofitOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        CommonReultBean commonReultBean = (CommonReultBean) o;
                        if (commonReultBean.isSuccess()) {
                            onCollectCallback.onSuccess();
                        } else {
                            onCollectCallback.onError();
                        }
                    }
                }, true));
    }

    /**
     * 移除收藏
     *
     * @param fashionId
     * @param onDeleteCollectCallback
     */
    public void removeCollect(String fashionId, OnDeleteCollectCallback onDeleteCollectCallback) {
        // Reverses collect; the result handling is identical.
        RetrofitNet.getRetrofitApi().delCollectNum(WebPageModule.getToken(), fashionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(ActivityManager.getCurrentActivity(), new RetrofitOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        CommonReultBean commonReultBean = (CommonReultBean) o;
                        if (commonReultBean.isSuccess()) {
                            onDeleteCollectCallback.onSuccess();
                        } else {
                            onDeleteCollectCallback.onError();
                        }
                    }
                }, true));
    }
}
