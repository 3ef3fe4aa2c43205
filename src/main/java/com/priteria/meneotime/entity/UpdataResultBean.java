/*
 * Holds a success flag and one record with a title, content, an int versionCode and a string
 * versionName. Nothing here compares versions; that is left to callers.
 */
package com.priteria.meneotime.entity;

public class UpdataResultBean {
    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private String content;
        private String title;
        /**
         * An int, so callers can compare it numerically, unlike the string versionName.
         */
        private int versionCode;
        private String versionName;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }
    }
}
