/*
 * Holds a list of topic entries. Each entry has a badge, cover URL, description, label, int tid,
 * topic name, and two boolean flags. Every field is read-only except isfollow, which can only be
 * written.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class FashionTopicFansResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String badge;
        private String coverUrl;
        private String describe;
        private String label;
        private int tid;
        private String topicName;
        /**
         * focus and isfollow are separate fields. isFocus reads only focus and setIsfollow writes
         * only isfollow, so after setIsfollow(true), isFocus() still returns its earlier value.
         */
        private boolean focus;
        private boolean isfollow;

        public String getBadge() {
            return badge;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getDescribe() {
            return describe;
        }

        public String getLabel() {
            return label;
        }

        public int getTid() {
            return tid;
        }

        public String getTopicName() {
            return topicName;
        }

        public boolean isFocus() {
            return focus;
        }

        public void setIsfollow(boolean isfollow) {
            this.isfollow = isfollow;
        }
    }
}
