/*
 * Fetches search tab entries and splits them into a history list and a hot list for one callback.
 * getInstance stores the context and the callback. request runs getAllDynamic on the io scheduler;
 * because this object is itself the RetrofitOnNextListener, the result comes back to onNext on the
 * main thread.
 */
package com.pelmelin.action;

import android.content.Context;

import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.pelmelin.model.ProgressSubscriber23;
import com.pelmelin.model.ResponseData;
import com.pelmelin.model.SerachTabResult;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HotsearchRequest implements RetrofitOnNextListener {
    public interface OnHotsearchCallback {
        /**
         * 回调
         *
         * @param historyList
         * @param hotList
         */
        void onHotsearch(List<SerachTabResult> historyList, List<SerachTabResult> hotList);
    }

    private Context context;
    private OnHotsearchCallback onHotsearchCallback;

    /**
     * 请求传递Activity以及回调
     *
     * @param context
     * @param onHotsearchCallback
     */
    public static final HotsearchRequest getInstance(Context context, OnHotsearchCallback onHotsearchCallback) {
        HotsearchRequest hotsearchRequest = new HotsearchRequest();
        hotsearchRequest.context = context;
        hotsearchRequest.onHotsearchCallback = onHotsearchCallback;
        return hotsearchRequest;
    }

    private HotsearchRequest() {

    }


    /**
     * 开始请求
     */
    public void request() {
        RetrofitNet.getRetrofitApi().getAllDynamic(WebPageModule.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber23(context, this));
    }


    /**
     * 请求成功
     *
     * @param o
     */
    @Override
    public void onNext(Object o) {
        ResponseData<List<SerachTabResult>> data = (ResponseData<List<SerachTabResult>>) o;
        // When no callback is set, the response is ignored and no lists are built.
        if (onHotsearchCallback != null) {
            List<SerachTabResult> historyList = new ArrayList<>();
            List<SerachTabResult> hotList = new ArrayList<>();
            // Entries are split by type alone: type 3 goes to history and every other type goes to
            // hot, keeping the server's order. For example, types 3, 1, 3 give two history entries
            // and one hot entry. A null data list would throw here.
            for (SerachTabResult item : data.getData()) {
                if (item.getType() == 3) {
                    historyList.add(item);
                } else {
                    hotList.add(item);
                }
            }
            onHotsearchCallback.onHotsearch(historyList, hotList);
        }
    }
}
