/*
 * Reply body with a message text and a success flag.
 */
package com.pelmelin.model;

public class CreateCommentResponse {
    private String msg;
    private boolean success;

    public String getMsg() {
        return msg;
    }

    public boolean getSuccess() {
        return success;
    }
}
