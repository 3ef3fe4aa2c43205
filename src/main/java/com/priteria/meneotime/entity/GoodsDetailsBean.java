package com.priteria.meneotime.entity;

import java.util.List;

public class GoodsDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> covers;

        public List<String> getCovers() {
            return covers;
        }
    }
}
