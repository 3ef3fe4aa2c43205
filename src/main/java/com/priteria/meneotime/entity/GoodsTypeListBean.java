/*
 * Read-only entry with an image String, a note, an int thirdId and an int type code.
 */
package com.priteria.meneotime.entity;

public class GoodsTypeListBean {
    private String image;
    private String note;
    private int thirdId;
    private int type;

    public String getImage() {
        return image;
    }

    public String getNote() {
        return note;
    }

    public int getThirdId() {
        return thirdId;
    }

    public int getType() {
        return type;
    }
}
