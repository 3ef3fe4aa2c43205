/*
 * Fetches the chat uid for a shop by id and reports it to a view. The request runs on an IO thread
 * and is observed on the main thread through a ProgressSubscriber that holds this presenter as
 * listener. onNext then decides by the response body's success flag whether the view gets the bean
 * or an error message.
 */
package com.priteria.meneotime.mvp.moudle.shop;

import android.content.Context;

import com.priteria.meneotime.entity.LoadChatUidBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopChatUidPresenter implements ShopContract.IShopChatUidPresenter, RetrofitOnNextListener {
    private Subscription mSubscription;
    private Context mContext;
    private ShopContract.IShopChatUidView iShopChatUidView;

    public ShopChatUidPresenter(Context context, ShopContract.IShopChatUidView iShopChatUidView) {
        mContext = context;
        this.iShopChatUidView = iShopChatUidView;
    }

    @Override
    public void onNext(Object o) {
        LoadChatUidBean loadChatUidBean = (LoadChatUidBean) o;
        LogUtils.i("loadChatUidBean", loadChatUidBean.toString());
        // A response can arrive normally yet report failure in its body, so the flag is checked
        // here rather than relying on onError. On failure, the server's msg becomes the error text
        // shown by the view.
        if (loadChatUidBean.isSuccess()) {
            iShopChatUidView.getShopChatUid(loadChatUidBean);
        } else {
            iShopChatUidView.showFailedError(loadChatUidBean.getMsg());
        }
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void getShopChatUid(String token, String id) {
        mSubscription = RetrofitNet.getRetrofitApi().getChatUid(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));
    }


}
