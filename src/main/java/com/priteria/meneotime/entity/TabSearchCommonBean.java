/*
 * Holds a success flag and a list of records that each carry one name string.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class TabSearchCommonBean {
    private List<DataBean> data;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
