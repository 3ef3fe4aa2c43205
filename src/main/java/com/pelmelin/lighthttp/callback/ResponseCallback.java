package com.pelmelin.lighthttp.callback;

/**
 * Receives a LightHttp reply parsed into T on the main thread; onComplete follows every request,
 * answered or failed.
 */
public abstract class ResponseCallback<T> {
    public abstract void onSuccess(T responseData);

    public abstract void onComplete();
}
