/*
 * Holds a success flag and a list of brand entries, each with an int id and three strings:
 * brandName, cover and name. All fields are only read here.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class PresaleBrandListBean {
    private List<DataBean> data;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        /**
         * brandName and name are separate fields on one entry.
         */
        private String brandName;
        private String cover;
        private int id;
        private String name;

        public String getBrandName() {
            return brandName;
        }

        public String getCover() {
            return cover;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
