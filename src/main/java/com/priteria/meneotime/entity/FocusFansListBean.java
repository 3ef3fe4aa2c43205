/*
 * Holds one page of a cursor-paged list: DataBean entries plus nextCursor and hasnext for paging.
 * Each entry has a badge, description, icon, int id, label, name and an isfollow flag. Only
 * isfollow has a setter, so follow state can be updated on a loaded entry.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class FocusFansListBean {
    private List<DataBean> data;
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
        private String badge;
        private String desc;
        private String icon;
        private int id;
        private String label;
        private String name;
        /**
         * isfollow starts false and is read through isIsfollow, whose name keeps the is prefix
         * twice.
         */
        private boolean isfollow;

        public String getBadge() {
            return badge;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public String getName() {
            return name;
        }

        public boolean isIsfollow() {
            return isfollow;
        }

        public void setIsfollow(boolean isfollow) {
            this.isfollow = isfollow;
        }
    }
}
