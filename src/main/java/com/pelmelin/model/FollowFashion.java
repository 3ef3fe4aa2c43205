/*
 * Holds one feed post for display: banners, text, author fields, topic, place, counts, goods and a
 * few recent comments. The post and its nested Goods and FollowFashionComment entries are
 * Parcelable, so a whole post can move through an Intent or Bundle. writeToParcel and the Parcel
 * constructor handle the same fields in the same order, with lists written as typed lists and
 * booleans as single bytes. Only the counters and the favorite, support and type values have
 * setters, so screens can update them on the object they hold.
 */
package com.pelmelin.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FollowFashion implements Parcelable {
    private String badge;
    private List<String> banners;
    /**
     * Its element type must be Parcelable because the list is written with writeTypedList.
     */
    private List<FollowFashionComment> clientComments;
    private int collectNum;
    private int commentNum;
    private String content;
    private long ctime;
    private List<Goods> goodsList;
    private int id;
    private String label;
    /**
     * Picture size fields kept as ints, with no range check here.
     */
    private int maxHeight;
    private int maxWidth;
    private String poi;
    private int supportNum;
    private String thirdIcon;
    private int thirdId;
    private String thirdName;
    private int tid;
    private String title;
    private String topicName;
    private int type;
    private boolean favorite;
    private boolean support;
    private boolean thirdFocus;

    /**
     * Needed so a parser can create an empty post and fill its fields.
     */
    public FollowFashion() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must be added at
     * the same position in both methods, or every later field is read wrong.
     */
    protected FollowFashion(Parcel in) {
        badge = in.readString();
        // Pairs with writeStringList; a null list is written as a length of -1 and read back as
        // null, not as an empty list.
        banners = in.createStringArrayList();
        // Rebuilds each comment through FollowFashionComment.CREATOR, matching writeTypedList
        // below.
        clientComments = in.createTypedArrayList(FollowFashionComment.CREATOR);
        collectNum = in.readInt();
        commentNum = in.readInt();
        content = in.readString();
        ctime = in.readLong();
        // Rebuilds each goods entry through Goods.CREATOR.
        goodsList = in.createTypedArrayList(Goods.CREATOR);
        id = in.readInt();
        label = in.readString();
        maxHeight = in.readInt();
        maxWidth = in.readInt();
        poi = in.readString();
        supportNum = in.readInt();
        thirdIcon = in.readString();
        thirdId = in.readInt();
        thirdName = in.readString();
        tid = in.readInt();
        title = in.readString();
        topicName = in.readString();
        type = in.readInt();
        // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        favorite = in.readByte() != 0;
        support = in.readByte() != 0;
        thirdFocus = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(badge);
        dest.writeStringList(banners);
        dest.writeTypedList(clientComments);
        dest.writeInt(collectNum);
        dest.writeInt(commentNum);
        dest.writeString(content);
        dest.writeLong(ctime);
        dest.writeTypedList(goodsList);
        dest.writeInt(id);
        dest.writeString(label);
        dest.writeInt(maxHeight);
        dest.writeInt(maxWidth);
        dest.writeString(poi);
        dest.writeInt(supportNum);
        dest.writeString(thirdIcon);
        dest.writeInt(thirdId);
        dest.writeString(thirdName);
        dest.writeInt(tid);
        dest.writeString(title);
        dest.writeString(topicName);
        dest.writeInt(type);
        // Booleans are written as one byte each, true as 1 and false as 0, in the order favorite,
        // support, thirdFocus.
        dest.writeByte((byte) (favorite ? 1 : 0));
        dest.writeByte((byte) (support ? 1 : 0));
        dest.writeByte((byte) (thirdFocus ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Zero, because the post holds no file descriptors.
        return 0;
    }

    /**
     * Android needs this static CREATOR field to rebuild a post from a Parcel.
     */
    public static final Creator<FollowFashion> CREATOR = new Creator<FollowFashion>() {
        @Override
        public FollowFashion createFromParcel(Parcel in) {
            return new FollowFashion(in);
        }

        @Override
        public FollowFashion[] newArray(int size) {
            return new FollowFashion[size];
        }
    };

    public String getBadge() {
        return badge;
    }

    public List<String> getBanners() {
        return banners;
    }

    public List<FollowFashionComment> getClientComments() {
        return clientComments;
    }

    public int getCollectNum() {
        return collectNum;
    }

    /**
     * Changes only this object; a copy sent earlier through a Parcel keeps its old value.
     */
    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getContent() {
        return content;
    }

    public long getCtime() {
        return ctime;
    }

    public List<Goods> getGoodsList() {
        return goodsList;
    }

    public int getId() {
        return id;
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

    public String getPoi() {
        return poi;
    }

    public int getSupportNum() {
        return supportNum;
    }

    /**
     * Like setCollectNum, the new count is local to this object and is not checked for going below
     * zero.
     */
    public void setSupportNum(int supportNum) {
        this.supportNum = supportNum;
    }

    public String getThirdIcon() {
        return thirdIcon;
    }

    public int getThirdId() {
        return thirdId;
    }

    public String getThirdName() {
        return thirdName;
    }

    public int getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public String getTopicName() {
        return topicName;
    }

    public int getType() {
        return type;
    }

    /**
     * Stores any int; no set of allowed values is checked.
     */
    public void setType(int type) {
        this.type = type;
    }

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * Changing favorite or support here is reflected in the next writeToParcel.
     */
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isSupport() {
        return support;
    }

    public void setSupport(boolean support) {
        this.support = support;
    }

    public boolean isThirdFocus() {
        return thirdFocus;
    }

    /**
     * A goods entry attached to a post, written and read as covers, id, name, price, title, type.
     */
    public static class Goods implements Parcelable {
        private List<String> covers;
        private int id;
        private String name;
        private long price;
        private String title;
        private int type;

        public Goods() {
        }

        /**
         * Reads in the same order writeToParcel writes, so the two methods must change together.
         */
        protected Goods(Parcel in) {
            covers = in.createStringArrayList();
            id = in.readInt();
            name = in.readString();
            // Price is a whole number held as long.
            price = in.readLong();
            title = in.readString();
            type = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(covers);
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeLong(price);
            dest.writeString(title);
            dest.writeInt(type);
        }

        @Override
        public int describeContents() {
            // Zero, because a goods entry holds no file descriptors.
            return 0;
        }

        /**
         * Used by the post's createTypedArrayList to rebuild each goods entry.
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

        public List<String> getCovers() {
            return covers;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Title and name have setters so callers can replace the display text after parsing.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }
    }
}
