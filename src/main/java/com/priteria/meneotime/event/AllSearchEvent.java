/*
 * Holds a String and an int code as one mutable value. The constructor sets both, and each getter
 * and setter reads or replaces one field.
 */
package com.priteria.meneotime.event;

public class AllSearchEvent {
    private String strEdit;
    private int messgae;

    public AllSearchEvent(String strEdit, int messgae) {
        this.strEdit = strEdit;
        this.messgae = messgae;
    }

    public int getMessgae() {
        return messgae;
    }

    public void setMessgae(int messgae) {
        this.messgae = messgae;
    }

    public String getStrEdit() {
        return strEdit;
    }

    public void setStrEdit(String strEdit) {
        this.strEdit = strEdit;
    }
}
