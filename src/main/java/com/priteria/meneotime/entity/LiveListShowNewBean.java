/*
 * Serializable record for one entry of a live-stream list. It carries owner data, playback and
 * push addresses, cover images, ordering values, status and a list of rooms, plus an item type so
 * multi-type list adapters can pick a layout. Fields are declared both before and after the
 * accessors, but all are plain stored values with no checks.
 */
package com.priteria.meneotime.entity;

import com.priteria.meneotime.utils.basequickutils.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class LiveListShowNewBean  implements MultiItemEntity, Serializable {

    /**
     * Set this before handing the entry to a multi-type adapter; otherwise getItemType returns 0.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    private int itemType;


    private String ownIcon;
    private String ownName;
    private String liveCode;
    /**
     * These are two separate flags with their own setters; nothing here keeps them consistent with
     * each other.
     */
    private boolean focus;
    private boolean focusOrFans;
    /**
     * Stored as given; this class neither validates nor builds the address.
     */
    private String playUrl;
    /**
     * stencilType, stencilSort and dataSort are only stored; no comparator or sorting here uses
     * them, so callers do any ordering.
     */
    private String stencilType;
    private int stencilSort;
    private int dataSort;
    private int id;
    private String name;
    private String desc;
    /**
     * Serializing this object succeeds only if this list and each LiveListRoomsBean in it are
     * serializable; the list stays null until setLiveRooms runs.
     */
    private List<LiveListRoomsBean> liveRooms;

    public String getOwnIcon() {
        return ownIcon;
    }

    public void setOwnIcon(String ownIcon) {
        this.ownIcon = ownIcon;
    }

    public String getOwnName() {
        return ownName;
    }

    public void setOwnName(String ownName) {
        this.ownName = ownName;
    }

    public String getLiveCode() {
        return liveCode;
    }

    public void setLiveCode(String liveCode) {
        this.liveCode = liveCode;
    }

    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public boolean isFocusOrFans() {
        return focusOrFans;
    }

    public void setFocusOrFans(boolean focusOrFans) {
        this.focusOrFans = focusOrFans;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getStencilType() {
        return stencilType;
    }

    public void setStencilType(String stencilType) {
        this.stencilType = stencilType;
    }

    public int getStencilSort() {
        return stencilSort;
    }

    public void setStencilSort(int stencilSort) {
        this.stencilSort = stencilSort;
    }

    public int getDataSort() {
        return dataSort;
    }

    public void setDataSort(int dataSort) {
        this.dataSort = dataSort;
    }

    public List<LiveListRoomsBean> getLiveRooms() {
        return liveRooms;
    }

    public void setLiveRooms(List<LiveListRoomsBean> liveRooms) {
        this.liveRooms = liveRooms;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getOwnId() {
        return ownId;
    }

    public void setOwnId(int ownId) {
        this.ownId = ownId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getBegin() {
        return begin;
    }

    public void setBegin(int begin) {
        this.begin = begin;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public long getUtime() {
        return utime;
    }

    public void setUtime(long utime) {
        this.utime = utime;
    }

    public String getPushRtmp() {
        return pushRtmp;
    }

    public void setPushRtmp(String pushRtmp) {
        this.pushRtmp = pushRtmp;
    }

    public String getWideCover() {
        return wideCover;
    }

    public void setWideCover(String wideCover) {
        this.wideCover = wideCover;
    }

    public String getHighCover() {
        return highCover;
    }

    public void setHighCover(String highCover) {
        this.highCover = highCover;
    }

    public String getSquareCover() {
        return squareCover;
    }

    public void setSquareCover(String squareCover) {
        this.squareCover = squareCover;
    }

    /**
     * Field position has no effect in Java, so these fields declared after their accessors behave
     * like the ones above.
     */
    private int ownId;
    /**
     * status and begin are plain ints, and this class defines no named values for them.
     */
    private int status;
    private int begin;
    /**
     * ctime and utime are longs; this class does not fix their unit.
     */
    private long ctime;
    private long utime;
    /**
     * The push and play addresses are separate strings; nothing here derives one from the other.
     */
    private String pushRtmp;
    /**
     * The three cover variants are stored independently, and any of them may be null.
     */
    private String wideCover;
    private String highCover;
    private String squareCover;


}
