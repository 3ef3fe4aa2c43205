/*
 * Requests designers for a token and type and passes the result to the view only when it is
 * successful and not empty. getDesigner calls getRecommend on an IO thread and keeps the
 * Subscription for unSubscribe. It subscribes an anonymous ProgressSubscriber whose onError runs
 * the base handling and then notifies the view. onNext gates delivery on both isSuccess and a data
 * list with at least one entry.
 */
package com.priteria.meneotime.mvp.moudle.designer;

import android.content.Context;

import com.priteria.meneotime.entity.TypeDesignerResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads designers of a type through getRecommend.
 */
public class GetDesignerPresenter implements GetRecommendContract.IDesignerPresenter, RetrofitOnNextListener {

    private Context mContext;
    private Subscription mSubscription;
    private Boolean loginPro = true;
    private GetRecommendContract.IDesignerView iDesignerView;

    public GetDesignerPresenter(Context context, GetRecommendContract.IDesignerView iDesignerView) {
        mContext = context;
        this.iDesignerView = iDesignerView;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            // Skips the call when no request has started yet or the last one has already ended.
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void onNext(Object o) {
        TypeDesignerResultBean typeDesignerResultBean = (TypeDesignerResultBean) o;
        LogUtils.i("typeDesignerResultBean", typeDesignerResultBean.toString());
        // A successful but empty list gets no view call at all, so the view sees neither data nor
        // an error. getData() must be non-null when isSuccess is true, or size() throws
        // NullPointerException.
        if(typeDesignerResultBean.isSuccess() && typeDesignerResultBean.getData().size() != 0){
            iDesignerView.getDesigner(typeDesignerResultBean);
        }
    }

    @Override
    public void getDesigner(String token, String type) {
        mSubscription = RetrofitNet
                .getRetrofitApi()
                .getRecommend(token, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext, this) {
                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first. The message passed to the view is null
                        // when the exception carries none.
                        super.onError(e);
                        iDesignerView.showFailedError(e.getMessage());
                    }
                });
    }
}
