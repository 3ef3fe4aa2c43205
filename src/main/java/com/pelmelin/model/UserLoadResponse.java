/*
 * A read-only profile record: an id, a name, an icon, a badge, a label, a desc, a place, an int
 * sex, int counts collectionNum, fansNum, focousNum and praiseNum, and a focus flag.
 */
package com.pelmelin.model;

public class UserLoadResponse {
    private String badge;
    private int collectionNum;
    private String desc;
    private int fansNum;
    private int focousNum;
    private String icon;
    private int id;
    private String label;
    private String name;
    private String place;
    private int praiseNum;
    private int sex;
    /**
     * focus is read through isFocus and has no setter, so callers cannot change it through this
     * class.
     */
    private boolean focus;

    public String getBadge() {
        return badge;
    }

    public int getCollectionNum() {
        return collectionNum;
    }

    public String getDesc() {
        return desc;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getFocousNum() {
        return focousNum;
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

    public String getPlace() {
        return place;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getSex() {
        return sex;
    }

    public boolean isFocus() {
        return focus;
    }
}
