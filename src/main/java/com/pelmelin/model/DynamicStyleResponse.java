/*
 * Parses a reply whose data holds two lists of Tab, customerList and list. Tab carries an id and a
 * name and implements Parcelable, so a tab can be put in an Intent or Bundle and rebuilt on the
 * other side through its CREATOR.
 */
package com.pelmelin.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DynamicStyleResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Tab> customerList;
        /**
         * Either list stays null when the reply lacks that field.
         */
        private List<Tab> list;

        public List<Tab> getCustomerList() {
            return customerList;
        }

        public List<Tab> getList() {
            return list;
        }
    }

    public static class Tab implements Parcelable {
        private int id;
        private String name;

        /**
         * Needed so a parser can create an empty Tab and fill its fields.
         */
        public Tab() {
        }

        /**
         * Reads id then name, the same order writeToParcel writes them; changing one order without
         * the other mixes up the fields.
         */
        protected Tab(Parcel in) {
            id = in.readInt();
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            // Zero, because a Tab holds no file descriptors.
            return 0;
        }

        /**
         * Android looks up this exact static field name to rebuild a Tab from a Parcel.
         */
        public static final Creator<Tab> CREATOR = new Creator<Tab>() {
            @Override
            public Tab createFromParcel(Parcel in) {
                return new Tab(in);
            }

            @Override
            public Tab[] newArray(int size) {
                return new Tab[size];
            }
        };

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
