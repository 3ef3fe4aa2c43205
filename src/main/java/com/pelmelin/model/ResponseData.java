/*
 * A generic wrapper pairing a T data payload with a success flag.
 */
package com.pelmelin.model;

public class ResponseData<T> {
    private T data;
    private boolean success;

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
