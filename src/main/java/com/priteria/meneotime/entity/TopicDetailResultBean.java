/*
 * Holds one topic record: a cover address, a description, two counters, a name and a list of
 * dynamics. The dynamics reuse WantedTopicBean.DataBeanX.DataBean, so they can be passed on as
 * Parcels. No success flag is kept.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class TopicDetailResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String coverUrl;
        private String describe;
        /**
         * Stored as given; it is not checked against the size of dynamics.
         */
        private int dynamicNum;
        private List<WantedTopicBean.DataBeanX.DataBean> dynamics;
        private int focusNum;
        private String topicName;

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getDescribe() {
            return describe;
        }

        public int getDynamicNum() {
            return dynamicNum;
        }

        public List<WantedTopicBean.DataBeanX.DataBean> getDynamics() {
            return dynamics;
        }

        public int getFocusNum() {
            return focusNum;
        }

        public String getTopicName() {
            return topicName;
        }
    }
}
