/*
 * Holds a success flag and a single record, not a list: two counters, two text fields, an image
 * address, an id and a type. Nothing here assigns a field, so getData() returns null until the
 * record is filled reflectively.
 */
package com.priteria.meneotime.entity;

public class ShopInfoResultBean {
    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        /**
         * Two separate int counters; neither is derived from the other here.
         */
        private int collection;
        private int collectionAllUser;
        private String content;
        private String icon;
        private int id;
        private String name;
        private int type;

        public int getCollection() {
            return collection;
        }

        public int getCollectionAllUser() {
            return collectionAllUser;
        }

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }
    }
}
