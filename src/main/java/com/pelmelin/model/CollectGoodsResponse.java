package com.pelmelin.model;

import java.util.List;

/**
 * Reply body with a list of goods entries, each with prices, cover, description, label, name, id
 * and type.
 */
public class CollectGoodsResponse {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        /**
         * Prices are whole numbers held as long, so any fractional unit must be handled by the
         * caller.
         */
        private long advancePrice;
        private String cover;
        private String desc;
        /**
         * hasDiscount is text while hasShowPrice is a long, so the reply must supply values of
         * these types for parsing to succeed.
         */
        private String hasDiscount;
        private long hasShowPrice;
        private int id;
        private String labelName;
        private String name;
        private long price;
        private int type;

        public long getAdvancePrice() {
            return advancePrice;
        }

        public String getCover() {
            return cover;
        }

        public String getDesc() {
            return desc;
        }

        public String getHasDiscount() {
            return hasDiscount;
        }

        public long getHasShowPrice() {
            return hasShowPrice;
        }

        public int getId() {
            return id;
        }

        public String getLabelName() {
            return labelName;
        }

        public String getName() {
            return name;
        }

        public long getPrice() {
            return price;
        }

        public int getType() {
            return type;
        }
    }
}
