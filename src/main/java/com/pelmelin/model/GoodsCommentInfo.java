/*
 * Holds ids, title, color, size, cover, a sku id and a money amount for one goods entry, and
 * passes it between Android components as a Parcelable. The Parcel constructor reads fields back
 * in exactly the order writeToParcel writes them.
 */
package com.pelmelin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsCommentInfo implements Parcelable {

    private int id;
    private int subOrderId;
    private String title;
    private String color;
    private String size;
    private String cover;
    private int skuid;
    private double money;

    public GoodsCommentInfo() {
    }

    /**
     * Reads two ints, four strings, one int and a double, matching writeToParcel; a field added in
     * only one of the two methods shifts every later read.
     */
    protected GoodsCommentInfo(Parcel in) {
        id = in.readInt();
        subOrderId = in.readInt();
        title = in.readString();
        color = in.readString();
        size = in.readString();
        cover = in.readString();
        skuid = in.readInt();
        money = in.readDouble();
    }

    /**
     * Used by Android to rebuild single instances and arrays from a Parcel; arrays come back with
     * null entries.
     */
    public static final Creator<GoodsCommentInfo> CREATOR = new Creator<GoodsCommentInfo>() {
        @Override
        public GoodsCommentInfo createFromParcel(Parcel in) {
            return new GoodsCommentInfo(in);
        }

        @Override
        public GoodsCommentInfo[] newArray(int size) {
            return new GoodsCommentInfo[size];
        }
    };

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setSubOrderId(int subOrderId) {
        this.subOrderId = subOrderId;
    }

    public int getSubOrderId() {
        return subOrderId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSize() {
        return size;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover() {
        return cover;
    }

    public void setSkuid(int skuid) {
        this.skuid = skuid;
    }

    public int getSkuid() {
        return skuid;
    }

    public double getMoney() {
        return money;
    }

    /**
     * Stores the argument named price into money, which getMoney returns.
     */
    public void setMoney(double price) {
        money = price;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout the Parcel constructor reads back.
        dest.writeInt(id);
        dest.writeInt(subOrderId);
        dest.writeString(title);
        dest.writeString(color);
        dest.writeString(size);
        dest.writeString(cover);
        dest.writeInt(skuid);
        dest.writeDouble(money);
    }
}
