/*
 * Holds no fields; an instance carries no data beyond its type.
 */
package com.priteria.redbook.beans;

public class RefreshEvent {

    public RefreshEvent() {

    }
}
