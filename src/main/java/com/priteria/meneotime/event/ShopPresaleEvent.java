/*
 * Carries one Boolean wrapper, possibly null, with a getter and setter for it.
 */
package com.priteria.meneotime.event;

public class ShopPresaleEvent {
    private Boolean messgae;

    public ShopPresaleEvent(Boolean messgae) {
        this.messgae = messgae;
    }

    public Boolean getMessgae() {
        return messgae;
    }

    public void setMessgae(Boolean messgae) {
        this.messgae = messgae;
    }
}
