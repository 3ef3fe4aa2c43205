/*
 * Models a list of items, each pairing a goods record with ids and counts such as gsid, handSel,
 * limitNum and reserveNum, plus a success flag. Only isFavorite has a setter. Every other field is
 * only read through getters and is never assigned in this class, so unset values read as null,
 * zero or false.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class PresaleBeforeListBean {
    private List<DataBean> data;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private GoodsBean goods;
        private int gsid;
        /**
         * handSel is a long, while the counts beside it are ints.
         */
        private long handSel;
        private int id;
        private int isFavorite;
        private int limitNum;
        private int reserveNum;

        public GoodsBean getGoods() {
            return goods;
        }

        public int getGsid() {
            return gsid;
        }

        public long getHandSel() {
            return handSel;
        }

        public int getId() {
            return id;
        }

        public int getIsFavorite() {
            return isFavorite;
        }

        /**
         * This is the one mutable field on an item, so a caller can change the favourite state of
         * an item already held in a list. The value is an int rather than a boolean, and no range
         * is checked.
         */
        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }

        public int getLimitNum() {
            return limitNum;
        }

        public int getReserveNum() {
            return reserveNum;
        }

        /**
         * This is the nested goods record. Its id is stored apart from the outer item's id and
         * gsid.
         */
        public static class GoodsBean {
            private long advancePrice;
            /**
             * The covers list may be null or empty, because the class never fills it, so check it
             * before reading an element.
             */
            private List<String> covers;
            private int id;
            private String name;
            private long price;
            private String title;

            public long getAdvancePrice() {
                return advancePrice;
            }

            public List<String> getCovers() {
                return covers;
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
        }
    }
}
