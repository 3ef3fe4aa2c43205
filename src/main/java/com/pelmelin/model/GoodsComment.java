/*
 * Holds a list of Data rows, a hasnext flag and a nextCursor string; each row has text content, a
 * long ctime, a list of image strings and a nested User with an icon and a name.
 */
package com.pelmelin.model;

import java.util.List;

public class GoodsComment {
    private List<Data> data;
    private boolean hasnext;
    private String nextCursor;

    public List<Data> getData() {
        return data;
    }

    /**
     * The boolean getter is named getHasnext rather than isHasnext; until set, the field is false.
     */
    public boolean getHasnext() {
        return hasnext;
    }

    public String getNextCursor() {
        return nextCursor;
    }

    public static class Data {
        private String content;
        private long ctime;
        private List<String> images;
        private User user;

        public String getContent() {
            return content;
        }

        public long getCtime() {
            return ctime;
        }

        public List<String> getImages() {
            return images;
        }

        public User getUser() {
            return user;
        }

        public static class User {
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
