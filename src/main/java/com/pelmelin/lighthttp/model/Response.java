package com.pelmelin.lighthttp.model;

import com.pelmelin.lighthttp.callback.ResponseCallback;

/**
 * A ResponseCallback for callers that only want the reply.
 */
public abstract class Response<T> extends ResponseCallback<T> {
    @Override
    public void onComplete() {
    }
}
