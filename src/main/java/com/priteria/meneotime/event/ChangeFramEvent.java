/*
 * Stores an int and a Boolean wrapper given to the constructor. Because the flag is boxed, it can
 * be null, so callers must check before unboxing.
 */
package com.priteria.meneotime.event;

public class ChangeFramEvent {
    private int i;
    private Boolean messgae;

    public ChangeFramEvent(int i, Boolean messgae) {
        this.i = i;
        this.messgae = messgae;
    }

    public Boolean getMessgae() {
        return messgae;
    }

    public void setMessgae(Boolean messgae) {
        this.messgae = messgae;
    }

    public int getI() {
        return i;
    }

    public void setI(int i) {
        this.i = i;
    }
}
