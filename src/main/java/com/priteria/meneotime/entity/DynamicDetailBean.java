/*
 * Holds the detail of one post. An outer bean wraps a single DataBean, which carries:
 */
package com.priteria.meneotime.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class is not Serializable, while DataBean is, so only the inner DataBean can go
 * through Java serialization.
 */
public class DynamicDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializing a DataBean also serializes its lists. Goods is Serializable, and every Tag
     * element and the list objects themselves must be too, or writeObject throws
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private List<String> banners;
        private int collectNum;
        private int commentNum;
        private String content;
        private String coverUrl;
        /**
         * ctime is a long with no unit fixed here.
         */
        private long ctime;
        private int f_type;
        private List<Goods> goodsList;
        private int shareNum;
        private int supportNum;
        private List<Tag> tags;
        private String thirdIcon;
        private int thirdId;
        private String thirdName;
        private String videoUrl;
        private boolean favorite;
        private boolean support;
        private boolean thirdFocus;
        /**
         * Default Java serialization matches fields by name, not by position. Reordering these
         * fields keeps old data readable, but renaming or retyping one does not.
         */
        private int browseNum;
        private int id;

        public List<String> getBanners() {
            return banners;
        }

        public int getCollectNum() {
            return collectNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public String getContent() {
            return content;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public long getCtime() {
            return ctime;
        }

        public int getF_type() {
            return f_type;
        }

        public List<Goods> getGoodsList() {
            return goodsList;
        }

        public int getShareNum() {
            return shareNum;
        }

        public int getSupportNum() {
            return supportNum;
        }

        public List<Tag> getTags() {
            return tags;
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

        public String getVideoUrl() {
            return videoUrl;
        }

        public boolean isFavorite() {
            return favorite;
        }

        public boolean isSupport() {
            return support;
        }

        public boolean isThirdFocus() {
            return thirdFocus;
        }

        public int getBrowseNum() {
            return browseNum;
        }

        public int getId() {
            return id;
        }
    }
}
