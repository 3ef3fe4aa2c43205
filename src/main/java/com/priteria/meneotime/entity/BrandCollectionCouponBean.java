/*
 * Holds coupons under an int code instead of a success flag. Each DataBean is one coupon with an
 * id, a type, a full price, a subtracted price and a valid time.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class BrandCollectionCouponBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The amounts and validTime are longs that default to 0; their units are not set here.
         */
        private long fullPrice;
        private int id;
        private long subtractPrice;
        private int type;
        private long validTime;

        public long getFullPrice() {
            return fullPrice;
        }

        public int getId() {
            return id;
        }

        public long getSubtractPrice() {
            return subtractPrice;
        }

        public int getType() {
            return type;
        }

        public long getValidTime() {
            return validTime;
        }
    }
}
