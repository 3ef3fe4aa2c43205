/*
 * A place with a latitude, a longitude, a text, a title and a select flag, changed through
 * setters, that can be written to and read from an Android Parcel. The protected Parcel
 * constructor reads the fields back in the order writeToParcel writes them, and CREATOR turns a
 * Parcel back into an instance.
 */
package com.pelmelin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectAddress implements Parcelable {
    private double latitude;
    private double longitude;
    private String text;
    private String title;
    private boolean select;

    public SelectAddress() {
    }

    /**
     * Reads must follow writeToParcel's order exactly (two doubles, two strings, one byte); a
     * reordered or added field shifts every later read.
     */
    protected SelectAddress(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        text = in.readString();
        title = in.readString();
        // The boolean travels as a byte, 1 for true and 0 for false; any non-zero byte reads back
        // as true.
        select = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(text);
        dest.writeString(title);
        dest.writeByte((byte) (select ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no special objects such as file descriptors.
        return 0;
    }

    public static final Creator<SelectAddress> CREATOR = new Creator<SelectAddress>() {
        @Override
        public SelectAddress createFromParcel(Parcel in) {
            return new SelectAddress(in);
        }

        @Override
        public SelectAddress[] newArray(int size) {
            return new SelectAddress[size];
        }
    };

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
