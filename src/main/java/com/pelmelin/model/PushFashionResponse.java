/*
 * Wraps a single String data field, exposed by a getter only.
 */
package com.pelmelin.model;

public class PushFashionResponse {
    private String data;

    public String getData() {
        return data;
    }
}
