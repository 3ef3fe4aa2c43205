/*
 * Read-only holder wrapping one DataBean with a cover URL list, a title and a long price. getData
 * returns null when unset.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class GoodsDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> covers;
        private String title;
        private long price;

        public List<String> getCovers() {
            return covers;
        }

        public String getTitle() {
            return title;
        }

        public long getPrice() {
            return price;
        }
    }
}
