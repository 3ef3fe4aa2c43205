/*
 * Read-only reply nested two levels deep. The outer success flag wraps a DataBeanX, which holds
 * its own int code and a list of DataBean entries. Each entry has an int id, type, scope, dayTime
 * and timeSlot, start and end Strings, and long fullPrice and subtractPrice.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class IsNewbieCoupon {
    private DataBeanX data;
    private boolean success;

    public DataBeanX getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Reaching an entry takes getData().getData(), and either call returns null when that level
     * was not filled, so both need null checks.
     */
    public static class DataBeanX {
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
             * dayTime and timeSlot are plain ints with no range or unit checked here.
             */
            private int dayTime;
            /**
             * start and end are Strings here, while other coupon beans use long times, so
             * comparing or subtracting them needs parsing first.
             */
            private String end;
            private long fullPrice;
            private int id;
            private int scope;
            private String start;
            private long subtractPrice;
            private int timeSlot;
            private int type;

            public int getDayTime() {
                return dayTime;
            }

            public String getEnd() {
                return end;
            }

            public long getFullPrice() {
                return fullPrice;
            }

            public int getId() {
                return id;
            }

            public int getScope() {
                return scope;
            }

            public String getStart() {
                return start;
            }

            public long getSubtractPrice() {
                return subtractPrice;
            }

            public int getTimeSlot() {
                return timeSlot;
            }

            public int getType() {
                return type;
            }
        }
    }
}
