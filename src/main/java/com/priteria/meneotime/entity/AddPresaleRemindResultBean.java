/*
 * Holds one success flag; having no setter, isSuccess reads false unless filled.
 */
package com.priteria.meneotime.entity;

public class AddPresaleRemindResultBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
