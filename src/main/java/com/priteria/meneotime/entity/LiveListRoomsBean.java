/*
 * Serializable room record whose one setter, setFocus, changes the focus flag in place. The object
 * is shared by every list that holds it, such as a group's liveRooms, so a change made through one
 * reference is seen through all of them.
 */
package com.priteria.meneotime.entity;

import java.io.Serializable;

public class LiveListRoomsBean implements Serializable {
    private int begin;
    private int id;
    private String name;
    private String ownName;
    private String playUrl;
    private String squareCover;
    private String wideCover;
    private boolean focus;

    public int getBegin() {
        return begin;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOwnName() {
        return ownName;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getSquareCover() {
        return squareCover;
    }

    public String getWideCover() {
        return wideCover;
    }

    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }
}
