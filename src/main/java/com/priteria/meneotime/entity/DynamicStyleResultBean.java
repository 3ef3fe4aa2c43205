/*
 * Read-only reply holding only a success flag.
 */
package com.priteria.meneotime.entity;

public class DynamicStyleResultBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
