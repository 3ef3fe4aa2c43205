/*
 * Holds one tag record: two ints named direction and index, a title, two ints x and y, and a Goods
 * record. It moves between components as a Parcel and also declares Serializable. Parcel reading
 * and writing are symmetric, so the order of fields in both methods must stay identical.
 */
package com.priteria.meneotime.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Tag implements Parcelable, Serializable {
    private int direction;
    private Goods goods;
    private int index;
    private String title;
    private int x;
    private int y;

    public Tag() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; moving one read shifts every
     * later value, for example the title would be read from x's int slot.
     */
    protected Tag(Parcel in) {
        direction = in.readInt();
        goods = in.readParcelable(Goods.class.getClassLoader());
        index = in.readInt();
        title = in.readString();
        x = in.readInt();
        y = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(direction);
        // A null goods round-trips as null, because readParcelable returns null for the null
        // marker that writeParcelable stores.
        dest.writeParcelable(goods, flags);
        dest.writeInt(index);
        dest.writeString(title);
        dest.writeInt(x);
        dest.writeInt(y);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild Tag objects; newArray returns an array of
     * nulls to be filled.
     */
    public static final Creator<Tag> CREATOR = new Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel in) {
            return new Tag(in);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };

    public int getDirection() {
        return direction;
    }

    public Goods getGoods() {
        return goods;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
