/*
 * Asks the server to add a presale reminder for one goods id and shows the parsed result.
 * addRemind runs the Retrofit call on an IO thread and observes it on the main thread. The
 * ProgressSubscriber, given this presenter as its listener, passes the result to onNext, which
 * logs it and forwards it to the view.
 */
package com.priteria.meneotime.mvp.moudle.presale;

import android.content.Context;

import com.priteria.meneotime.entity.AddPresaleRemindResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddRemindPresenter implements PresaleContract.IAddRemindPresenter, RetrofitOnNextListener {

    private Context mContext;
    private Subscription mSubscription;
    private PresaleContract.IAddRemindView iAddRemindView;

    public AddRemindPresenter(Context mContext, PresaleContract.IAddRemindView iAddRemindView) {
        this.mContext = mContext;
        this.iAddRemindView = iAddRemindView;
    }

    @Override
    public void onNext(Object o) {
        // The cast throws ClassCastException if the delivered object is not an
        // AddPresaleRemindResultBean. The bean is forwarded whatever its success state.
        AddPresaleRemindResultBean addPresaleRemindResultBean = (AddPresaleRemindResultBean) o;
        LogUtils.i("addPresaleRemind", addPresaleRemindResultBean.toString());
        iAddRemindView.addRemindResult(addPresaleRemindResultBean);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void addRemind(String token, String gid) {
        mSubscription = RetrofitNet.getRetrofitApi().addPresaleRemind(token, gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber(mContext, this));
    }
}
