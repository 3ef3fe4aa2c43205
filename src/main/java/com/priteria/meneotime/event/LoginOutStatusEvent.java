/*
 * Holds one Boolean wrapper set by the constructor. A null is kept as is and returned unchanged by
 * the getter.
 */
package com.priteria.meneotime.event;

public class LoginOutStatusEvent {
    private Boolean messgae;

    public LoginOutStatusEvent(Boolean messgae) {
        this.messgae = messgae;
    }

    public Boolean getMessgae() {
        return messgae;
    }

    public void setMessgae(Boolean messgae) {
        this.messgae = messgae;
    }
}
