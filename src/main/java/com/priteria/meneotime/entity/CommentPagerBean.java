/*
 * Holds a page of comments as a list of DataBean entries. Each entry pairs the comment text and a
 * long utime with a nested UserBean that carries the author's icon and name. Every member is a
 * getter only.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class CommentPagerBean {
    private List<DataBean> data;

    /**
     * Returns null, not an empty list, when data was never filled.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private UserBean user;
        /**
         * utime is a long, so it can hold a full epoch-millisecond value; this class fixes no
         * unit.
         */
        private long utime;

        public String getContent() {
            return content;
        }

        public UserBean getUser() {
            return user;
        }

        public long getUtime() {
            return utime;
        }

        public static class UserBean {
            private String icon;
            private String name;

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }
        }
    }
}
