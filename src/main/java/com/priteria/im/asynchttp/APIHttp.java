package com.priteria.im.asynchttp;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.priteria.meneotime.Constant;

import java.util.HashMap;

import cz.msebera.android.httpclient.Header;

/**
 * Blocking form posts and uploads of the chat module (call them off the main thread). Every url
 * goes through Constant.onServer. A request that gets no answer gives null.
 */
public class APIHttp {

    public static ResultData post(String url, HashMap<String, String> values) {
        return uploadFile(url, new RequestParams(values));
    }

    /** Posts the params (multipart when they hold files). */
    public static ResultData uploadFile(String url, RequestParams params) {
        final ResultData[] result = new ResultData[1];
        SyncHttpClient client = new SyncHttpClient();
        client.post(Constant.onServer(url), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                result[0] = new ResultData(statusCode, responseBody);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (statusCode != 0) {
                    result[0] = new ResultData(statusCode, responseBody);
                }
            }
        });
        return result[0];
    }
}
