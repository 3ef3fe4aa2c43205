/*
 * Read-only reply with a success flag and a DataBean of three int counts: commentCount,
 * focusFansCount and supportAndFavorite. getData returns null when unset.
 */
package com.priteria.meneotime.entity;

public class DynamicMsgResultBean {
    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private int commentCount;
        private int focusFansCount;
        private int supportAndFavorite;

        public int getCommentCount() {
            return commentCount;
        }

        public int getFocusFansCount() {
            return focusFansCount;
        }

        public int getSupportAndFavorite() {
            return supportAndFavorite;
        }
    }
}
