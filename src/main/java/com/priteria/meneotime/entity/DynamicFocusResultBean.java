/*
 * Read-only holder for a focus list carried as one raw String.
 */
package com.priteria.meneotime.entity;

public class DynamicFocusResultBean {
    private String dynamicFocusList;

    public String getDynamicFocusList() {
        return dynamicFocusList;
    }
}
