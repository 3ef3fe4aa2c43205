/*
 * Holds a success flag and a message string; it has the same shape as LiveNoticeAddRemind but is a
 * separate type.
 */
package com.priteria.meneotime.entity;

public class LoadChatUidBean {
    private String msg;
    private boolean success;

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }
}
