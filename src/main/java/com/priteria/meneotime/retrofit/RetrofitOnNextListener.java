/*
 * Receives each item that ProgressSubscriber gets from its Rx stream.
 */
package com.priteria.meneotime.retrofit;

public interface RetrofitOnNextListener<T> {
    void onNext(T t);
}
