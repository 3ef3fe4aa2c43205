/*
 * The entity is stored by greenDAO as one table row and also travels between components as a
 * Parcelable. Pictures and tags are kept as JSON text, so this class neither parses nor checks
 * them. The Parcel form writes every field in one fixed order, and the reading constructor must
 * follow that same order.
 */
package com.pelmelin.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A post saved on the device before it is sent (greenDAO entity, table FASHION_CACHE_INDEX):
 * title, text, pictures and tags as JSON, video, size of the first picture, place, owner and time.
 */
@Entity
public class FashionCacheIndex implements Parcelable {
    /**
     * Null until the row is inserted; with autoincrement on, greenDAO assigns the next key on
     * insert and updates match rows by this value.
     */
    @Id(autoincrement = true)
    private Long id;
    private String title;
    private String content;
    private String bannersJson;
    private String tagsJson;
    private String videoUrl;
    /**
     * A plain int code; this class does not check its range.
     */
    private int fashionType;
    /**
     * Width and height of the first picture as ints, with no unit or range enforced here.
     */
    private int width;
    private int height;
    private double latitude;
    private double longitude;
    private String userId;
    /**
     * A long timestamp; its unit is set by whoever calls setCreateDate.
     */
    private long createDate;

    /**
     * Takes every column, including id; pass a null id for a post not yet stored so the database
     * assigns one.
     */
    public FashionCacheIndex(Long id, String title, String content, String bannersJson, String tagsJson, String videoUrl, int fashionType, int width, int height, double latitude, double longitude, String userId, long createDate) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.bannersJson = bannersJson;
        this.tagsJson = tagsJson;
        this.videoUrl = videoUrl;
        this.fashionType = fashionType;
        this.width = width;
        this.height = height;
        this.latitude = latitude;
        this.longitude = longitude;
        this.userId = userId;
        this.createDate = createDate;
    }

    /**
     * Empty entity whose fields are all at Java defaults, to be filled through setters.
     */
    public FashionCacheIndex() {
    }

    /**
     * Rebuilds a post from a Parcel in exactly the field order writeToParcel uses, starting with
     * the id marker byte.
     */
    protected FashionCacheIndex(Parcel in) {
        // A marker byte of 0 means the id was null; any other value means a long follows.
        id = in.readByte() == 0 ? null : in.readLong();
        title = in.readString();
        content = in.readString();
        bannersJson = in.readString();
        tagsJson = in.readString();
        videoUrl = in.readString();
        fashionType = in.readInt();
        width = in.readInt();
        height = in.readInt();
        latitude = in.readDouble();
        longitude = in.readDouble();
        userId = in.readString();
        createDate = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel cannot hold a null long, so a marker byte is written first. Example: a null id
        // writes only 0, while id 7 writes 1 and then 7.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(bannersJson);
        dest.writeString(tagsJson);
        dest.writeString(videoUrl);
        dest.writeInt(fashionType);
        dest.writeInt(width);
        dest.writeInt(height);
        // Coordinates travel as doubles, so the full precision survives the trip.
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        // userId may be null; writeString and readString carry null through as null.
        dest.writeString(userId);
        dest.writeLong(createDate);
    }

    @Override
    public int describeContents() {
        // Zero, because the entity holds no file descriptors.
        return 0;
    }

    /**
     * Android needs this static CREATOR field to rebuild the entity from a Parcel.
     */
    public static final Creator<FashionCacheIndex> CREATOR = new Creator<FashionCacheIndex>() {
        @Override
        public FashionCacheIndex createFromParcel(Parcel in) {
            return new FashionCacheIndex(in);
        }

        @Override
        public FashionCacheIndex[] newArray(int size) {
            return new FashionCacheIndex[size];
        }
    };

    public Long getId() {
        return this.id;
    }

    /**
     * Changing the id changes which row a later greenDAO update or delete affects.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBannersJson() {
        return this.bannersJson;
    }

    /**
     * Stored as raw text exactly as given; no JSON check is made.
     */
    public void setBannersJson(String bannersJson) {
        this.bannersJson = bannersJson;
    }

    public String getTagsJson() {
        return this.tagsJson;
    }

    /**
     * Like bannersJson, kept as raw JSON text with no parsing here.
     */
    public void setTagsJson(String tagsJson) {
        this.tagsJson = tagsJson;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getFashionType() {
        return this.fashionType;
    }

    public void setFashionType(int fashionType) {
        this.fashionType = fashionType;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getCreateDate() {
        return this.createDate;
    }

    /**
     * Overwrites the stored time with no check against the current clock.
     */
    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }
}
