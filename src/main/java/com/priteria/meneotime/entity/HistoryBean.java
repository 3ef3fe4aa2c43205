/*
 * Read-only reply holding only a success flag.
 */
package com.priteria.meneotime.entity;

public class HistoryBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
