/*
 * Fetches keyword suggestions for a search title and passes the returned string list to one
 * callback. getInstance stores the context and callback. request subscribes a ProgressSubscriber23
 * with this instance as listener, so the result reaches onNext on the main thread.
 */
package com.pelmelin.action;

import android.content.Context;

import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.pelmelin.model.ProgressSubscriber23;
import com.pelmelin.model.ResponseData;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SerachKeyWorkdsRequest implements RetrofitOnNextListener {
    private Context context;
    private OnSerachKeyWordsCallback onSerachKeyWordsCallback;
    /**
     * The callback receives the data list of the response, passed on unchanged.
     */
    public static interface OnSerachKeyWordsCallback{
        void onGetKeyWords(List<String> keyWords);
    }



    @Override
    public void onNext(Object o) {
        // The unchecked cast expects the API to wrap the keyword list in
        // ResponseData<List<String>>.
        ResponseData<List<String>> responseData=(ResponseData<List<String>>)o;
        if(onSerachKeyWordsCallback!=null){
            onSerachKeyWordsCallback.onGetKeyWords(responseData.getData());
        }
    }

    /**
     * The constructor is private, so instances come only from getInstance.
     */
    private SerachKeyWorkdsRequest(){}

    public static final SerachKeyWorkdsRequest getInstance(Context context,OnSerachKeyWordsCallback onSerachKeyWordsCallback){
        SerachKeyWorkdsRequest serachKeyWorkdsRequest=new SerachKeyWorkdsRequest();
        serachKeyWorkdsRequest.context=context;
        serachKeyWorkdsRequest.onSerachKeyWordsCallback=onSerachKeyWordsCallback;
        return serachKeyWorkdsRequest;
    }

    public void request(String title){

        RetrofitNet.getRetrofitApi()
                .getKeywords(WebPageModule.getToken(),title)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber23(context,this,false));
    }

}
