/*
 * Builds one shared Retrofit API for the app's base URL, with Gson parsing and RxJava call
 * adaptation. It also exposes an OkHttp client with a 10-second connect timeout and no read or
 * write timeout.
 */
package com.priteria.meneotime.retrofit;

import com.priteria.meneotime.Constant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitNet {
    private static OkHttpClient okHttpClient = new OkHttpClient();
    private static RetrofitApi apiLogin;

    public static RetrofitApi getRetrofitApi() {
        // A fresh client is built on every call, but Retrofit is only given the one present when
        // apiLogin is first created.
        okHttpClient=initOkHttp();

        if (apiLogin == null) {
            Retrofit retrofit= new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(Constant.BASEURL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();

            apiLogin = retrofit.create(RetrofitApi.class);


        }
        return apiLogin;

    }

    public static OkHttpClient getOkHttpClient(){
        if(okHttpClient ==null){
            okHttpClient=initOkHttp();
        }
        return okHttpClient;
    }

    public static OkHttpClient initOkHttp(){
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(0, TimeUnit.SECONDS)
                .readTimeout(0, TimeUnit.SECONDS)
                .build();
        return okHttpClient;
    }

}
