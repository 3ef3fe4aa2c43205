/*
 * Holds a paged response whose records can also be carried between components as Parcels. The
 * response wraps DataBeanX, which holds a total page count and a list of lists of DataBean
 * records; TopicDetailResultBean reuses DataBean for its dynamics. DataBean is the only part that
 * is Parcelable and the only part with setters, so code can change some of its fields after
 * loading and pass the record on. Its constructor from a Parcel and writeToParcel must visit all
 * 32 fields in one identical order.
 */
package com.priteria.meneotime.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WantedTopicBean {
    private DataBeanX data;
    private boolean success;

    public DataBeanX getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBeanX {
        /**
         * Nested lists: getData().get(0).get(1) is the second record of the first inner list.
         * Either level can be null or empty, since nothing here fills it.
         */
        private List<List<DataBean>> data;
        /**
         * Stored as given; the class does not compare it with the number of inner lists.
         */
        private int totalPage;

        public List<List<DataBean>> getData() {
            return data;
        }

        public int getTotalPage() {
            return totalPage;
        }

        /**
         * Parcelable so a record can be put into an Intent or Bundle and rebuilt on the other
         * side. The parcel layout is strings, string lists, ints, longs, bytes and doubles in a
         * fixed sequence, and both directions must keep that sequence.
         */
        public static class DataBean implements Parcelable {
            private String badge;
            private List<String> banners;
            private String content;
            private String coverUrl;
            private long ctime;
            private String describe;
            private int f_type;
            private int height;
            private int id;
            private String label;
            private int maxHeight;
            private int maxWidth;
            private int num;
            private String poi;
            private long supportNum;
            private String tagsJson;
            private String thirdIcon;
            private int thirdId;
            private String thirdName;
            private int tid;
            private String title;
            private String topicName;
            private int type;
            private String videoUrl;
            private int width;
            private boolean favorite;
            private boolean support;
            private boolean thirdFocus;
            private boolean violation;
            private String bannersJson;
            private double latitude;
            private double logitude;

            /**
             * Leaves every field at its Java default: strings and banners null, numbers 0, flags
             * false.
             */
            public DataBean() {
            }

            /**
             * Reads back in exactly the write order. Adding a field to only one side shifts every
             * later read; for example, an extra int written before height would be read as height,
             * and height's value as id.
             */
            protected DataBean(Parcel in) {
                badge = in.readString();
                // Pairs with writeStringList; a null list is written as a null marker and comes
                // back null, not empty.
                banners = in.createStringArrayList();
                content = in.readString();
                coverUrl = in.readString();
                // ctime and supportNum are longs, so they take readLong; reading them with readInt
                // would misalign everything after.
                ctime = in.readLong();
                describe = in.readString();
                f_type = in.readInt();
                height = in.readInt();
                id = in.readInt();
                label = in.readString();
                maxHeight = in.readInt();
                maxWidth = in.readInt();
                num = in.readInt();
                poi = in.readString();
                supportNum = in.readLong();
                tagsJson = in.readString();
                thirdIcon = in.readString();
                thirdId = in.readInt();
                thirdName = in.readString();
                tid = in.readInt();
                title = in.readString();
                topicName = in.readString();
                type = in.readInt();
                videoUrl = in.readString();
                width = in.readInt();
                // Each boolean travels as one byte: written 1 or 0, read back true for any
                // non-zero byte.
                favorite = in.readByte() != 0;
                support = in.readByte() != 0;
                thirdFocus = in.readByte() != 0;
                violation = in.readByte() != 0;
                // bannersJson is read separately from banners; the two are never made to agree
                // here.
                bannersJson = in.readString();
                // latitude and logitude have setters but no getters, so in the shown code the
                // parcel is the only way their values leave the object.
                latitude = in.readDouble();
                logitude = in.readDouble();
            }

            /**
             * Writes the same 32 fields in the same order the Parcel constructor reads them; flags
             * is not used beyond being accepted.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(badge);
                dest.writeStringList(banners);
                dest.writeString(content);
                dest.writeString(coverUrl);
                dest.writeLong(ctime);
                dest.writeString(describe);
                dest.writeInt(f_type);
                dest.writeInt(height);
                dest.writeInt(id);
                dest.writeString(label);
                dest.writeInt(maxHeight);
                dest.writeInt(maxWidth);
                dest.writeInt(num);
                dest.writeString(poi);
                dest.writeLong(supportNum);
                dest.writeString(tagsJson);
                dest.writeString(thirdIcon);
                dest.writeInt(thirdId);
                dest.writeString(thirdName);
                dest.writeInt(tid);
                dest.writeString(title);
                dest.writeString(topicName);
                dest.writeInt(type);
                dest.writeString(videoUrl);
                dest.writeInt(width);
                // Booleans become one byte each, for example favorite true writes 1 and false
                // writes 0.
                dest.writeByte((byte) (favorite ? 1 : 0));
                dest.writeByte((byte) (support ? 1 : 0));
                dest.writeByte((byte) (thirdFocus ? 1 : 0));
                dest.writeByte((byte) (violation ? 1 : 0));
                dest.writeString(bannersJson);
                dest.writeDouble(latitude);
                dest.writeDouble(logitude);
            }

            /**
             * Returns 0 because no field holds a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android looks up this static field by name when rebuilding the record;
             * createFromParcel defers to the Parcel constructor, and newArray returns an array of
             * nulls for the caller to fill.
             */
            public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
                @Override
                public DataBean createFromParcel(Parcel in) {
                    return new DataBean(in);
                }

                @Override
                public DataBean[] newArray(int size) {
                    return new DataBean[size];
                }
            };

            public String getBadge() {
                return badge;
            }

            public List<String> getBanners() {
                return banners;
            }

            /**
             * Only some fields have setters. badge, coverUrl, describe, label, maxHeight,
             * maxWidth, num, poi, tid, favorite and violation can be read but not set here, while
             * bannersJson, latitude and logitude can be set but not read.
             */
            public void setBanners(List<String> banners) {
                this.banners = banners;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public long getCtime() {
                return ctime;
            }

            public void setCtime(long ctime) {
                this.ctime = ctime;
            }

            public String getDescribe() {
                return describe;
            }

            public int getF_type() {
                return f_type;
            }

            public void setF_type(int f_type) {
                this.f_type = f_type;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLabel() {
                return label;
            }

            public int getMaxHeight() {
                return maxHeight;
            }

            public int getMaxWidth() {
                return maxWidth;
            }

            public int getNum() {
                return num;
            }

            public String getPoi() {
                return poi;
            }

            public long getSupportNum() {
                return supportNum;
            }

            /**
             * Changes only the count; the support flag is not touched.
             */
            public void setSupportNum(long supportNum) {
                this.supportNum = supportNum;
            }

            public String getTagsJson() {
                return tagsJson;
            }

            public void setTagsJson(String tagsJson) {
                this.tagsJson = tagsJson;
            }

            public String getThirdIcon() {
                return thirdIcon;
            }

            public void setThirdIcon(String thirdIcon) {
                this.thirdIcon = thirdIcon;
            }

            public int getThirdId() {
                return thirdId;
            }

            public void setThirdId(int thirdId) {
                this.thirdId = thirdId;
            }

            public String getThirdName() {
                return thirdName;
            }

            public void setThirdName(String thirdName) {
                this.thirdName = thirdName;
            }

            public int getTid() {
                return tid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTopicName() {
                return topicName;
            }

            public void setTopicName(String topicName) {
                this.topicName = topicName;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public boolean isFavorite() {
                return favorite;
            }

            public boolean isSupport() {
                return support;
            }

            /**
             * Changes only the flag; supportNum is not adjusted to match, so callers that toggle
             * support must update the count themselves.
             */
            public void setSupport(boolean support) {
                this.support = support;
            }

            public boolean isThirdFocus() {
                return thirdFocus;
            }

            public void setThirdFocus(boolean thirdFocus) {
                this.thirdFocus = thirdFocus;
            }

            public boolean isViolation() {
                return violation;
            }

            /**
             * Stored apart from banners; setting it does not rebuild the banners list, nor the
             * other way round.
             */
            public void setBannersJson(String bannersJson) {
                this.bannersJson = bannersJson;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            /**
             * The field and setter names are spelled as they stand.
             */
            public void setLogitude(double logitude) {
                this.logitude = logitude;
            }
        }
    }
}
