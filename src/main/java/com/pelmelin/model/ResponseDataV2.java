/*
 * ResponseData plus a String msg; all three fields have getters and no setters.
 */
package com.pelmelin.model;

public class ResponseDataV2<T> {
    private T data;
    private String msg;
    private boolean success;

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }
}
