package com.priteria.meneotime.event;

public class NewCouponEvent {
    private Boolean b;

    public NewCouponEvent(Boolean b) {
        this.b = b;
    }

    /**
     * Named getMessgae like the other events, though it returns field b.
     */
    public Boolean getMessgae() {
        return b;
    }

    public void setMessgae(Boolean messgae) {
        this.b = messgae;
    }
}
