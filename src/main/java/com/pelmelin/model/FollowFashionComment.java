/*
 * A short comment shown under a post: its text, its author's name, a like flag and an id. It and
 * its nested UserBean are Parcelable, so they travel inside a FollowFashion's typed comment list.
 * writeToParcel writes content, user, support and id, and the Parcel constructor reads them back
 * in that order.
 */
package com.pelmelin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FollowFashionComment implements Parcelable {
    private String content;
    private UserBean user;
    private boolean support;
    private int id;

    /**
     * Needed so a parser can create an empty comment and fill its fields.
     */
    public FollowFashionComment() {
    }

    protected FollowFashionComment(Parcel in) {
        content = in.readString();
        // Uses UserBean's class loader to find its CREATOR; writeParcelable records the class name
        // first, and a null user is read back as null.
        user = in.readParcelable(UserBean.class.getClassLoader());
        support = in.readByte() != 0;
        id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        // Writes the user's class name and then its fields, so readParcelable can rebuild it.
        dest.writeParcelable(user, flags);
        // The like flag is written as one byte, 1 or 0, and read back as true for any non-zero
        // byte.
        dest.writeByte((byte) (support ? 1 : 0));
        dest.writeInt(id);
    }

    @Override
    public int describeContents() {
        // Zero, because a comment holds no file descriptors.
        return 0;
    }

    /**
     * Used by FollowFashion's createTypedArrayList to rebuild each comment.
     */
    public static final Creator<FollowFashionComment> CREATOR = new Creator<FollowFashionComment>() {
        @Override
        public FollowFashionComment createFromParcel(Parcel in) {
            return new FollowFashionComment(in);
        }

        @Override
        public FollowFashionComment[] newArray(int size) {
            return new FollowFashionComment[size];
        }
    };

    public String getContent() {
        return content;
    }

    public UserBean getUser() {
        return user;
    }

    public boolean isSupport() {
        return support;
    }

    /**
     * Changes only this object; the new value travels with the next writeToParcel.
     */
    public void setSupport(boolean support) {
        this.support = support;
    }

    public int getId() {
        return id;
    }

    /**
     * Author of a comment, carrying only a name.
     */
    public static class UserBean implements Parcelable {
        private String name;

        public UserBean() {
        }

        /**
         * Reads the single name string that writeToParcel writes.
         */
        protected UserBean(Parcel in) {
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android needs this static CREATOR field to rebuild a UserBean from a Parcel.
         */
        public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
            @Override
            public UserBean createFromParcel(Parcel in) {
                return new UserBean(in);
            }

            @Override
            public UserBean[] newArray(int size) {
                return new UserBean[size];
            }
        };

        public String getName() {
            return name;
        }
    }
}
