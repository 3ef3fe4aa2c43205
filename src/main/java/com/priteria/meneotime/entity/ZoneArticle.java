/*
 * Holds a success flag and a list of articles, each with a list of cover addresses, an id, a title
 * and a secondary title. The class never assigns a field, so each stays at its default until
 * written reflectively.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class ZoneArticle {
    private List<DataBean> data;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private List<String> covers;
        private int id;
        private String secondarytitle;
        private String title;

        public List<String> getCovers() {
            return covers;
        }

        public int getId() {
            return id;
        }

        public String getSecondarytitle() {
            return secondarytitle;
        }

        public String getTitle() {
            return title;
        }
    }
}
