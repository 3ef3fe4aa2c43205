/*
 * Loads classification data for a token and passes it to IClaficationView when the response
 * succeeds. getClafication starts the request on the io scheduler. onNext then runs on the main
 * thread, because this presenter is the RetrofitOnNextListener, and it casts, logs and filters the
 * response.
 */
package com.priteria.meneotime.mvp.moudle.clafication;

import android.content.Context;

import com.priteria.meneotime.entity.ClaficationResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClaficationPresenter implements ClaficationContract.IClaficationPresenter, RetrofitOnNextListener {
    private Context mContext;
    private ClaficationContract.IClaficationView iClaficationView;
    private Boolean loginPro = true;
    private Subscription mSubscription;

    public ClaficationPresenter(Context mContext, ClaficationContract.IClaficationView iClaficationView) {
        this.mContext = mContext;
        this.iClaficationView = iClaficationView;
    }

    @Override
    public void getClafication(String token) {

        // mSubscription is replaced on every call, and the two-argument ProgressSubscriber
        // constructor is used.
        mSubscription = RetrofitNet.getRetrofitApi().getClafication(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this));

    }

    @Override
    public void onNext(Object o) {
        // The cast throws ClassCastException if the API emits any other type.
        ClaficationResultBean claficationResultBean = (ClaficationResultBean) o;
        LogUtils.i("claficationResultBean", claficationResultBean.toString());
        // A response with isSuccess false is only logged, and the view receives nothing for it.
        if (claficationResultBean.isSuccess()) {
            iClaficationView.getClafication(claficationResultBean);
        }
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}
