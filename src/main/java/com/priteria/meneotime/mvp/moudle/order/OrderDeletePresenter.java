/*
 * Runs three actions on a single sub-order, identified by token and id: delete, cancel and confirm
 * receipt. Every action builds its request on the shared Retrofit API, runs it on the IO
 * scheduler, observes on the main thread and subscribes a ProgressSubscriber with this presenter
 * as listener. All three land in the same onNext, which logs the CommonBean and passes it to
 * IOrderDeleteView.oprateOrder, so the view gets no sign of which action it answers.
 */
package com.priteria.meneotime.mvp.moudle.order;

import android.content.Context;

import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderDeletePresenter implements OrderContract.IOrderDeletePresenter, RetrofitOnNextListener {
    /**
     * Overwritten by each of the three actions, so it holds only the most recent request's handle.
     */
    private Subscription mSubscription;
    private Context mContext;
    private OrderContract.IOrderDeleteView iOrderDeleteView;

    public OrderDeletePresenter(Context mContext, OrderContract.IOrderDeleteView iOrderDeleteView) {
        this.mContext = mContext;
        this.iOrderDeleteView = iOrderDeleteView;
    }

    @Override
    public void onNext(Object result) {
        CommonBean commonBean = (CommonBean) result;
        // toString is called on the result, so a null result throws here before the view is
        // reached.
        LogUtils.i("commonBean",commonBean.toString());
        iOrderDeleteView.oprateOrder(commonBean);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void deleteOrder(String token, String id) {
        mSubscription = RetrofitNet.getRetrofitApi().delSubOrder(token, id)
                .subscribeOn(Schedulers.io())//被观察者运行在io线程，也就是network
                .observeOn(AndroidSchedulers.mainThread())//下面的内容运行在mainThread
                .subscribe(new ProgressSubscriber(mContext, this));
    }

    @Override
    public void cancelSubOrder(String token, String id) {
        // Same pipeline as deleteOrder; only the API endpoint differs.
        mSubscription = RetrofitNet.getRetrofitApi().cancelSubOrder(token, id)
                .subscribeOn(Schedulers.io())//被观察者运行在io线程，也就是network
                .observeOn(AndroidSchedulers.mainThread())//下面的内容运行在mainThread
                .subscribe(new ProgressSubscriber(mContext, this));
    }

    @Override
    public void receiveSubOrder(String token, String id) {
        mSubscription = RetrofitNet.getRetrofitApi().receiveSubOrder(token, id)
                .subscribeOn(Schedulers.io())//被观察者运行在io线程，也就是network
                .observeOn(AndroidSchedulers.mainThread())//下面的内容运行在mainThread
                .subscribe(new ProgressSubscriber(mContext, this));
    }
}
