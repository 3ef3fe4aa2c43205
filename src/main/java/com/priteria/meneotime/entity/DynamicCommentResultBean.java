/*
 * The outer bean keeps its comment list as one String. A nested DynamicComment type separately
 * defines content, headUrl, name and time strings.
 */
package com.priteria.meneotime.entity;

public class DynamicCommentResultBean {
    /**
     * Typed String, so any comment list stays raw text; this class never turns it into
     * DynamicComment objects.
     */
    private String dynamicCommentList;

    public String getDynamicCommentList() {
        return dynamicCommentList;
    }

    public static class DynamicComment {
        private String content;
        private String headUrl;
        private String name;
        private String time;

        public String getContent() {
            return content;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }
    }
}
