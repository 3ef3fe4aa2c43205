/*
 * Mutable goods item that can travel both as an Android Parcelable and through Java serialization.
 * The Parcel constructor and writeToParcel handle the twelve fields in one fixed order. CREATOR
 * exposes that constructor so the framework can rebuild instances from a Parcel. Setters exist
 * only for coversJson, id, name, title and more.
 */
package com.priteria.meneotime.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Being Serializable with no serialVersionUID declared, any field change alters the computed id
 * and breaks reading older serialized instances.
 */
public class Goods implements Parcelable, Serializable {
    private long advancePrice;
    private List<String> covers;
    private String coversJson;
    private String hasDiscount;
    private long hasShowPrice;
    private long id;
    private String labelName;
    private String name;
    private long price;
    private String title;
    private int type;
    private boolean more;

    /**
     * Leaves every field at its default: null strings and list, zero numbers, and more false.
     */
    public Goods() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, because a Parcel carries no
     * field names. Adding or moving a field on only one side shifts every later read; for example,
     * reading name where labelName was written.
     */
    protected Goods(Parcel in) {
        advancePrice = in.readLong();
        // createStringArrayList returns null when writeStringList was given null, so a null covers
        // list stays null after the round trip.
        covers = in.createStringArrayList();
        coversJson = in.readString();
        hasDiscount = in.readString();
        hasShowPrice = in.readLong();
        id = in.readLong();
        labelName = in.readString();
        name = in.readString();
        price = in.readLong();
        title = in.readString();
        type = in.readInt();
        // Any nonzero byte reads back as true; writeToParcel writes only 1 or 0.
        more = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(advancePrice);
        dest.writeStringList(covers);
        dest.writeString(coversJson);
        dest.writeString(hasDiscount);
        dest.writeLong(hasShowPrice);
        dest.writeLong(id);
        dest.writeString(labelName);
        dest.writeString(name);
        dest.writeLong(price);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeByte((byte) (more ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    /**
     * Parcelable requires a public static field named CREATOR, which the framework looks up to
     * unparcel Goods. newArray returns a typed array whose slots are all null.
     */
    public static final Creator<Goods> CREATOR = new Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel in) {
            return new Goods(in);
        }

        @Override
        public Goods[] newArray(int size) {
            return new Goods[size];
        }
    };

    public long getAdvancePrice() {
        return advancePrice;
    }

    public List<String> getCovers() {
        return covers;
    }

    public String getCoversJson() {
        return coversJson;
    }

    public void setCoversJson(String coversJson) {
        this.coversJson = coversJson;
    }

    public String getHasDiscount() {
        return hasDiscount;
    }

    public long getHasShowPrice() {
        return hasShowPrice;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }
}
