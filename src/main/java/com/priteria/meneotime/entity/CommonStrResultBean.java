/*
 * Read-only result holding a success flag and one String payload.
 */
package com.priteria.meneotime.entity;

public class CommonStrResultBean {
    private String data;
    private boolean success;

    public String getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
