/*
 * Holds one page of item records plus a cursor string and a hasnext flag. The class never assigns
 * a field, so each stays at its Java default (null, 0, false) unless written reflectively.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class ShopGoodsResultBean {
    private List<DataBean> data;
    /**
     * Stored beside the page and never read or checked here, so a null cursor or a false flag is
     * left for callers to interpret.
     */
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
        /**
         * Kept apart from price; the class does not compare or combine the two.
         */
        private long advancePrice;
        private List<String> covers;
        private String hasDiscount;
        private int id;
        private String name;
        private long price;
        private String title;
        private int type;

        public long getAdvancePrice() {
            return advancePrice;
        }

        public List<String> getCovers() {
            return covers;
        }

        public String getHasDiscount() {
            return hasDiscount;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
