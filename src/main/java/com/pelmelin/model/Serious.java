/*
 * A record with an id, a name, an icon, a badge, a label and a long ctime, all read-only, plus a
 * focus flag that is the only field with a setter.
 */
package com.pelmelin.model;

public class Serious {
    private String badge;
    private long ctime;
    private String icon;
    private int id;
    private String label;
    private String name;
    private boolean focus;

    public String getBadge() {
        return badge;
    }

    public long getCtime() {
        return ctime;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }
}
