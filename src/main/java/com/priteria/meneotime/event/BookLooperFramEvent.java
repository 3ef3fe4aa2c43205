/*
 * Pairs an int with a Boolean wrapper that the constructor sets together. getMessgae can return
 * null, and unboxing that null throws NullPointerException.
 */
package com.priteria.meneotime.event;

public class BookLooperFramEvent {
    private int i;
    private Boolean messgae;

    public BookLooperFramEvent(int i, Boolean messgae) {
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
