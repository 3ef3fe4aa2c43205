/*
 * Wraps one Boolean wrapper value, which may be null, with a getter and setter.
 */
package com.priteria.meneotime.event;

public class FashionMsgEvent {

    private Boolean messgae;

    public FashionMsgEvent(Boolean messgae) {
        this.messgae = messgae;
    }

    public Boolean getMessgae() {
        return messgae;
    }

    public void setMessgae(Boolean messgae) {
        this.messgae = messgae;
    }
}
