/*
 * Holds a success flag and a list of brand entries, each with an int brand id, a type and a title.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class AllBrandListBean {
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
         * Here type is a String, while BrandResultBean's DetailBean holds its type as an int.
         */
        private int clientBrandId;
        private String titile;
        private String type;

        public int getClientBrandId() {
            return clientBrandId;
        }

        public String getTitile() {
            return titile;
        }

        public String getType() {
            return type;
        }
    }
}
