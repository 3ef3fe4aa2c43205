/*
 * Read-only list of records, each with a long ctime, a detail String and an int num. getData
 * returns null when unset.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class IntegralResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private long ctime;
        private String detail;
        private int num;

        public long getCtime() {
            return ctime;
        }

        public String getDetail() {
            return detail;
        }

        public int getNum() {
            return num;
        }
    }
}
