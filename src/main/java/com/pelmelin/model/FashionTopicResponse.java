/*
 * Parses a reply that lists topics, each with a cover URL, description, tid and name. Data
 * implements Parcelable so a topic can be passed in an Intent or Bundle and rebuilt through its
 * CREATOR.
 */
package com.pelmelin.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FashionTopicResponse {
    /**
     * Null when the reply has no data field.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data implements Parcelable {
        private String coverUrl;
        private String describe;
        private int tid;
        private String topicName;

        /**
         * Needed so a parser can create an empty entry and fill it.
         */
        public Data() {
        }

        /**
         * Reads coverUrl, describe, tid and topicName in the order writeToParcel writes them; both
         * methods must change together.
         */
        protected Data(Parcel in) {
            coverUrl = in.readString();
            describe = in.readString();
            tid = in.readInt();
            topicName = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(coverUrl);
            dest.writeString(describe);
            dest.writeInt(tid);
            dest.writeString(topicName);
        }

        @Override
        public int describeContents() {
            // Zero, because an entry holds no file descriptors.
            return 0;
        }

        /**
         * Android looks up this exact static field name to rebuild a Data from a Parcel.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getDescribe() {
            return describe;
        }

        public int getTid() {
            return tid;
        }

        public String getTopicName() {
            return topicName;
        }
    }
}
