/*
 * Raises or lowers the quantity of one cart entry and reports the reply to the view with the list
 * positions given by the caller. Both request methods store type and the two positions in fields,
 * then subscribe with this presenter as the listener, so onNext reads whatever values the most
 * recent call left. A successful reply goes to decrNum or incrNum, and a failure goes to
 * showFailedError with the reply's data.
 */
package com.priteria.meneotime.mvp.moudle.shopbag;

import android.content.Context;

import com.priteria.meneotime.entity.CommonStrResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopBagInDePresenter implements ShopBagContract.IShopBagInDecrPresenter,RetrofitOnNextListener {
    private Context mContext;
    private ShopBagContract.IShopBagInDecrView iShopBagInDecrView;
    private Subscription mSubscription;

    public ShopBagInDePresenter(Context context,ShopBagContract.IShopBagInDecrView shopBagInDecrView){
        this.mContext=context;
        this.iShopBagInDecrView=shopBagInDecrView;
    }
    @Override
    public void getResultIncrNum(String token, int shopCartId, int type, int fatherposition,int position) {
        // Stored before subscribing so the fields are already set when the reply reaches onNext on
        // the main thread.
        this.mType=type;
        this.mFatherposition=fatherposition;
        this.mPosition=position;
        mSubscription=RetrofitNet.getRetrofitApi().ShopcartIncrNum(token,shopCartId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext,this));
    }

    private int mFatherposition;
    private int mPosition;
    @Override
    public void getResultDecrNum(String token, int shopCartId, int type,int fatherposition,int position) {
        this.mType=type;
        this.mFatherposition=fatherposition;
        this.mPosition=position;
        mSubscription=RetrofitNet.getRetrofitApi().ShopcartDecrNum(token,shopCartId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(mContext,this));
    }

    /**
     * Shared by both request methods; a second call made before the first reply arrives replaces
     * the type and positions that reply will be reported with.
     */
    private int mType;
    @Override
    public void onNext(Object o) {
        CommonStrResultBean commonStrResultBean=(CommonStrResultBean)o;
        LogUtils.i("commonStrResultBean",commonStrResultBean.toString());
        if(commonStrResultBean.isSuccess()){
            // Only mType decides the callback, not which endpoint was called: type 0 goes to
            // decrNum, and any other value, such as 1, goes to incrNum.
            if(mType==0){
                iShopBagInDecrView.decrNum(commonStrResultBean,mFatherposition,mPosition);
            }else {
                iShopBagInDecrView.incrNum(commonStrResultBean,mFatherposition,mPosition);
            }
        }else {
            // On failure the reply's data is passed to showFailedError and neither quantity
            // callback runs.
            iShopBagInDecrView.showFailedError(commonStrResultBean.getData());
        }

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}
