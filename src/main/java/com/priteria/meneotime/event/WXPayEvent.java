/*
 * Wraps a single Boolean wrapper value, which may be null, behind a getter and setter.
 */
package com.priteria.meneotime.event;

public class WXPayEvent {
    private Boolean messgae;

    public WXPayEvent(Boolean messgae) {
        this.messgae = messgae;
    }

    public Boolean getMessgae() {
        return messgae;
    }

    public void setMessgae(Boolean messgae) {
        this.messgae = messgae;
    }
}
