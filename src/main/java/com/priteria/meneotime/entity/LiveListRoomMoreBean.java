/*
 * Flat read-only room record with three cover strings (high, square and wide), owner id and name,
 * and a play URL. Unlike LiveListRoomsBean, it is not Serializable and its focus flag has no
 * setter, so the two types cannot stand in for each other.
 */
package com.priteria.meneotime.entity;

public class LiveListRoomMoreBean {
    private int begin;
    private String desc;
    private String highCover;
    private int id;
    private String name;
    private int ownId;
    private String ownName;
    private String playUrl;
    private String squareCover;
    private String wideCover;
    private boolean focus;

    public int getBegin() {
        return begin;
    }

    public String getDesc() {
        return desc;
    }

    public String getHighCover() {
        return highCover;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOwnId() {
        return ownId;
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
}
