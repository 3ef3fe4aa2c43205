/*
 * Reply body carrying only a success flag, which reads false if the field is absent.
 */
package com.pelmelin.model;

public class AfterSaleResponse {
    private boolean success;

    public boolean getSuccess() {
        return success;
    }
}
