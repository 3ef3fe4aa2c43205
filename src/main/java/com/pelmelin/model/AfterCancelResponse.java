/*
 * Reply body with a text data field and a success flag.
 */
package com.pelmelin.model;

public class AfterCancelResponse {
    private String data;
    private boolean success;

    public String getData() {
        return data;
    }

    public boolean getSuccess() {
        return success;
    }
}
