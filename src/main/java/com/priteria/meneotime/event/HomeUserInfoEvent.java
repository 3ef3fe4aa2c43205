/*
 * Carries a single Boolean wrapper, possibly null, readable and replaceable through its getter and
 * setter.
 */
package com.priteria.meneotime.event;

public class HomeUserInfoEvent {
    private Boolean messgae;

    public HomeUserInfoEvent(Boolean messgae) {
        this.messgae = messgae;
    }

    public Boolean getMessgae() {
        return messgae;
    }

    public void setMessgae(Boolean messgae) {
        this.messgae = messgae;
    }
}
