/*
 * Read-only reply with a success flag and a list of coupons. Each coupon has a long id, details
 * text, start and end times, fullPrice, subtractPrice and a subtitle.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class GetCouponUserResultBean {
    private List<DataBean> data;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Only this inner DataBean implements Serializable, so a single coupon can be serialized on
     * its own, while the outer reply cannot.
     */
    public static class DataBean implements java.io.Serializable {
        private long id;
        private String details;
        private long endTime;
        private long fullPrice;
        private long startTime;
        /**
         * Spelled subTitie here, unlike subTitle in CouponResultBean. Anything that maps by field
         * or getter name must use this exact spelling.
         */
        private String subTitie;
        private long subtractPrice;

        public long getId() {
            return id;
        }

        public String getDetails() {
            return details;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getFullPrice() {
            return fullPrice;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getSubTitie() {
            return subTitie;
        }

        public long getSubtractPrice() {
            return subtractPrice;
        }
    }
}
