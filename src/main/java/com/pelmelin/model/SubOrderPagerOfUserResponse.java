/*
 * A page of sub-order rows: pageNumber, totalNum and a list of Rows, each a read-only line with a
 * goods name, a color, a size, a cover, a count, a price, several ids, an afterStatus and a nested
 * UserAddress. Rows and UserAddress both implement Parcelable. In each, the protected Parcel
 * constructor reads fields in the order writeToParcel writes them, and the CREATOR rebuilds
 * instances, so a Rows can travel with its address inside an Intent or Bundle.
 */
package com.pelmelin.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SubOrderPagerOfUserResponse {
    /** afterStatus of a sub-order whose goods may still get an after-sale request. */
    public static final Integer have_after_market = 1;
    private int pageNumber;
    private List<Rows> rows;
    private int totalNum;

    public int getPageNumber() {
        return pageNumber;
    }

    public List<Rows> getRows() {
        return rows;
    }

    public int getTotalNum() {
        return totalNum;
    }

    /**
     * writeToParcel and the Parcel constructor must match one for one: an int, three strings, two
     * ints, a long, an int, a string, three ints, a string, then the address. A new field has to
     * go into the same place in both.
     */
    public static class Rows implements Parcelable {
        private int afterStatus;
        private String color;
        private String cover;
        private String goodsName;
        private int id;
        private int num;
        private long price;
        private int sid;
        private String size;
        private int skuChildrenId;
        private int skuid;
        private int subOrderId;
        private String title;
        private UserAddress userAddress;

        /**
         * The no-argument constructor leaves every field at its Java default: 0 for numbers and
         * null for strings and the address.
         */
        public Rows() {
        }

        protected Rows(Parcel in) {
            afterStatus = in.readInt();
            color = in.readString();
            cover = in.readString();
            goodsName = in.readString();
            id = in.readInt();
            num = in.readInt();
            price = in.readLong();
            sid = in.readInt();
            size = in.readString();
            skuChildrenId = in.readInt();
            skuid = in.readInt();
            subOrderId = in.readInt();
            title = in.readString();
            // readParcelable needs a class loader that can find UserAddress, so the one that
            // loaded that class is passed in; a null address written by writeParcelable reads back
            // as null.
            userAddress = in.readParcelable(UserAddress.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(afterStatus);
            dest.writeString(color);
            dest.writeString(cover);
            dest.writeString(goodsName);
            dest.writeInt(id);
            dest.writeInt(num);
            dest.writeLong(price);
            dest.writeInt(sid);
            dest.writeString(size);
            dest.writeInt(skuChildrenId);
            dest.writeInt(skuid);
            dest.writeInt(subOrderId);
            dest.writeString(title);
            // writeParcelable records the object's class name before calling its writeToParcel,
            // which lets readParcelable pick the matching CREATOR.
            dest.writeParcelable(userAddress, flags);
        }

        @Override
        public int describeContents() {
            // 0 means the contents hold no file descriptors.
            return 0;
        }

        /**
         * Unparceling needs this public static CREATOR; newArray gives a typed array of nulls for
         * reading arrays of Rows.
         */
        public static final Creator<Rows> CREATOR = new Creator<Rows>() {
            @Override
            public Rows createFromParcel(Parcel in) {
                return new Rows(in);
            }

            @Override
            public Rows[] newArray(int size) {
                return new Rows[size];
            }
        };

        public int getAfterStatus() {
            return afterStatus;
        }

        public String getColor() {
            return color;
        }

        public String getCover() {
            return cover;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getId() {
            return id;
        }

        public int getNum() {
            return num;
        }

        public long getPrice() {
            return price;
        }

        public int getSid() {
            return sid;
        }

        public String getSize() {
            return size;
        }

        public int getSkuChildrenId() {
            return skuChildrenId;
        }

        public int getSkuid() {
            return skuid;
        }

        public int getSubOrderId() {
            return subOrderId;
        }

        public String getTitle() {
            return title;
        }

        public UserAddress getUserAddress() {
            return userAddress;
        }

        public static class UserAddress implements Parcelable {
            private String address;
            private int id;
            private String name;
            private String phone;

            public UserAddress() {
            }

            /**
             * Reads in the same order as writeToParcel below: a string, an int, a string, a
             * string.
             */
            protected UserAddress(Parcel in) {
                address = in.readString();
                id = in.readInt();
                name = in.readString();
                phone = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(address);
                dest.writeInt(id);
                dest.writeString(name);
                dest.writeString(phone);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<UserAddress> CREATOR = new Creator<UserAddress>() {
                @Override
                public UserAddress createFromParcel(Parcel in) {
                    return new UserAddress(in);
                }

                @Override
                public UserAddress[] newArray(int size) {
                    return new UserAddress[size];
                }
            };

            public String getAddress() {
                return address;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
