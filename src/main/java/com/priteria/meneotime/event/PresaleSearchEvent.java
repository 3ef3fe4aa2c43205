/*
 * Holds a String and an int code together in a mutable value. The constructor sets both, and a
 * separate getter and setter read or replace each field.
 */
package com.priteria.meneotime.event;

public class PresaleSearchEvent {
    private String strEdit;
    private int messgae;

    public PresaleSearchEvent(String strEdit, int messgae) {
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
