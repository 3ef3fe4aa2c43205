/*
 * Holds a coupon list reply: a success flag, a message, and a list of DataBean coupons. Each
 * coupon has an int sid, a subtitle, fullPrice and subtractPrice amounts, and start and end times.
 * Every member is read-only.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class CouponResultBean {
    private List<DataBean> data;
    private String msg;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Amounts and times are longs and no unit is fixed here. Nothing checks that endTime is after
     * startTime or that subtractPrice is below fullPrice.
     */
    public static class DataBean {
        private long endTime;
        private long fullPrice;
        private int sid;
        private long startTime;
        private String subTitle;
        private long subtractPrice;

        public long getEndTime() {
            return endTime;
        }

        public long getFullPrice() {
            return fullPrice;
        }

        public int getSid() {
            return sid;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public long getSubtractPrice() {
            return subtractPrice;
        }
    }
}
