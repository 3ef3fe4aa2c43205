/*
 * Read-only list of topics. Each has a cover URL, a description, an int tid and a topic name.
 * getData returns null when no list was set.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class FocusTopicsListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String coverUrl;
        private String describe;
        private int tid;
        private String topicName;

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
