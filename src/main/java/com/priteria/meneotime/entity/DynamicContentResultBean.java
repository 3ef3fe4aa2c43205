/*
 * Holds one page of a cursor-paged feed: a list of DataBean posts, a nextCursor string and a
 * hasnext flag. Each post carries banner URLs, content, two int type codes, status text, and
 * collect and support counters. It also carries the third party's id, name and icon. Only
 * supportNum and support have both getters and setters, so a loaded post's support state can be
 * changed in place. state and status have setters but no getters.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class DynamicContentResultBean {
    private List<DataBean> data;
    /**
     * nextCursor is kept as an uninterpreted String; this class never parses or compares it.
     */
    private String nextCursor;
    private boolean hasnext;

    public List<DataBean> getData() {
        return data;
    }

    public String getNextCursor() {
        return nextCursor;
    }

    public boolean isHasnext() {
        return hasnext;
    }

    public static class DataBean {
        private List<String> banners;
        private int collectNum;
        private String content;
        /**
         * f_type and type are separate int codes, and this class checks no range on either.
         */
        private int f_type;
        private int id;
        private String statusText;
        private int supportNum;
        private String thirdIcon;
        private int thirdId;
        private String thirdName;
        private int type;
        private boolean support;
        private int state;
        private int status;

        public List<String> getBanners() {
            return banners;
        }

        public int getCollectNum() {
            return collectNum;
        }

        public String getContent() {
            return content;
        }

        public int getF_type() {
            return f_type;
        }

        public int getId() {
            return id;
        }

        public String getStatusText() {
            return statusText;
        }

        public int getSupportNum() {
            return supportNum;
        }

        /**
         * Pairs with setSupport, but nothing keeps the two in step. For example, setSupport(true)
         * on a post with supportNum 5 leaves it at 5 until setSupportNum(6) is also called.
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

        public int getType() {
            return type;
        }

        public boolean isSupport() {
            return support;
        }

        public void setSupport(boolean support) {
            this.support = support;
        }

        /**
         * state and status are distinct fields, each written here and readable by no getter in
         * this class.
         */
        public void setState(int state) {
            this.state = state;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
