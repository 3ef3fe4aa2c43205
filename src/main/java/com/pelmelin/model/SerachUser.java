/*
 * A mutable user row: an id, a nickName, a faceImage, a badge, a label, int counts fansSize and
 * noteSize, and a follow flag; every field has a getter and a setter.
 */
package com.pelmelin.model;

public class SerachUser {
    private String badge;
    private String faceImage;
    private int fansSize;
    private int id;
    private String label;
    private String nickName;
    /**
     * follow is the only boolean field and is read with isFollow; like the other fields, it keeps
     * its Java default (false) until set.
     */
    private boolean follow;
    private int noteSize;

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public String getFaceImage() {
        return faceImage;
    }

    public void setFaceImage(String faceImage) {
        this.faceImage = faceImage;
    }

    public int getFansSize() {
        return fansSize;
    }

    public void setFansSize(int fansSize) {
        this.fansSize = fansSize;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public int getNoteSize() {
        return noteSize;
    }

    public void setNoteSize(int noteSize) {
        this.noteSize = noteSize;
    }
}
