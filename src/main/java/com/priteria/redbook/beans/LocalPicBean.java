package com.priteria.redbook.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.zhy.base.adapter.ViewHolder;

/**
 * A picture on the device as the picker lists it: its path, name and time taken, whether it is
 * selected (and its number in the selection), whether it fills the frame, and the path of its
 * cropped copy. The grid row that shows it is held while it is selected; that row is not
 * parcelled.
 */
public class LocalPicBean implements Parcelable {
    public String path;
    public String name;
    public long time;
    public boolean isSeleted;
    public boolean isFilled;
    private String clipPath;
    private String number;
    private int position;
    private transient ViewHolder holder;

    public LocalPicBean(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }

    protected LocalPicBean(Parcel in) {
        path = in.readString();
        name = in.readString();
        time = in.readLong();
        isSeleted = in.readByte() != 0;
        isFilled = in.readByte() != 0;
        clipPath = in.readString();
        number = in.readString();
        position = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(time);
        dest.writeByte((byte) (isSeleted ? 1 : 0));
        dest.writeByte((byte) (isFilled ? 1 : 0));
        dest.writeString(clipPath);
        dest.writeString(number);
        dest.writeInt(position);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalPicBean> CREATOR = new Creator<LocalPicBean>() {
        @Override
        public LocalPicBean createFromParcel(Parcel in) {
            return new LocalPicBean(in);
        }

        @Override
        public LocalPicBean[] newArray(int size) {
            return new LocalPicBean[size];
        }
    };

    public String getClipPath() {
        return clipPath;
    }

    public void setClipPath(String clipPath) {
        this.clipPath = clipPath;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ViewHolder getHolder() {
        return holder;
    }

    public void setHolder(ViewHolder holder) {
        this.holder = holder;
    }

    public void setSeleted(boolean seleted) {
        isSeleted = seleted;
    }
}
