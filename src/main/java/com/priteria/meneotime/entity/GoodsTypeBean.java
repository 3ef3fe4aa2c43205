/*
 * Read-only reply with a success flag and a list of types, each an int id and a name. getData
 * returns null when unset.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class GoodsTypeBean {
    private List<DataBean> data;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
