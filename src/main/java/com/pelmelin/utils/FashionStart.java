/*
 * Opens the detail screen for a fashion item. It picks the image screen when the item's f_type is
 * 0 and the video screen for any other value. One overload first fetches the item by id over the
 * network, running the call on an io thread and delivering the result on the main thread through a
 * ProgressSubscriber23. The other two take an item that is already loaded, and one of them adds a
 * shared-element transition from a given view. Every path passes the item data under the extra key
 * FashionDataKey.
 */
package com.pelmelin.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.WantedTopicBean;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.pelmelin.activity.FashionImageDetailsActivity;
import com.pelmelin.activity.FashionVideoDetailsActivity;
import com.pelmelin.model.FashionDynamicResponse;
import com.pelmelin.model.ProgressSubscriber23;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FashionStart {

    public static final void startFashion(Activity activity, String dataid) {
        // The request carries the token from WebPageModule.getToken(). Only onNext is supplied
        // here, so what the user sees on failure depends on ProgressSubscriber23.
        RetrofitNet.getRetrofitApi()
                .getDynamicById(WebPageModule.getToken(), dataid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber23(activity, new RetrofitOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        // The cast assumes the call emits a FashionDynamicResponse. The screens
                        // here are opened with plain startActivity, so no result comes back,
                        // unlike the two overloads below that use request code 0.
                        FashionDynamicResponse response = (FashionDynamicResponse) o;
                        if (response.getData().getF_type() == 0) {
                            Intent intent = new Intent(activity, FashionImageDetailsActivity.class);
                            intent.putExtra("FashionDataKey", response.getData());
                            activity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(activity, FashionVideoDetailsActivity.class);
                            intent.putExtra("FashionDataKey", response.getData());
                            activity.startActivity(intent);
                        }
                    }
                }, true));
    }

    public static final void startFashion(Activity activity, WantedTopicBean.DataBeanX.DataBean dataBean, View animationView) {
        // setTransitionName exists only from Lollipop on, so older devices skip it. The same name
        // "shareView" is passed to makeSceneTransitionAnimation so the opened screen can match its
        // shared view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animationView.setTransitionName("shareView");
        }
        Bundle zooAnimBundle = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, animationView, "shareView")
                .toBundle();
        if (dataBean.getF_type() == 0) {
            Intent intent = new Intent(activity, FashionImageDetailsActivity.class);
            intent.putExtra("FashionDataKey", dataBean);
            activity.startActivityForResult(intent, 0, zooAnimBundle);
        } else {
            Intent intent = new Intent(activity, FashionVideoDetailsActivity.class);
            intent.putExtra("FashionDataKey", dataBean);
            activity.startActivityForResult(intent, 0, zooAnimBundle);
        }
    }

    public static final void startFashion(Activity activity, WantedTopicBean.DataBeanX.DataBean dataBean) {
        if (dataBean.getF_type() == 0) {
            Intent intent = new Intent(activity, FashionImageDetailsActivity.class);
            intent.putExtra("FashionDataKey", dataBean);
            activity.startActivityForResult(intent, 0);
        } else {
            Intent intent = new Intent(activity, FashionVideoDetailsActivity.class);
            intent.putExtra("FashionDataKey", dataBean);
            activity.startActivityForResult(intent, 0);
        }
    }
}
