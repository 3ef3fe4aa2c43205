/*
 * A tag record with a direction, an index, a thirdId, a title, a type and an x, y float position.
 */
package com.pelmelin.model;

public class ImageTagData {
    private int direction;
    private int index;
    private String thirdId;
    private String title;
    private int type;
    private float x;
    private float y;

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getThirdId() {
        return thirdId;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    /**
     * title, type, x and y have setters but no getters, so this class gives callers no way to read
     * them back.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
