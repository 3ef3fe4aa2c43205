/*
 * Wraps a single String msg field, exposed by a getter only.
 */
package com.pelmelin.model;

public class ReportFashionResponse {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
