package com.priteria.meneotime.entity;

import java.io.Serializable;
import java.util.List;

public class DynamicDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int collectNum;
        private int supportNum;
        private List<Tag> tags;
        private boolean favorite;
        private boolean support;
        private int browseNum;
        private List<Goods> goodsList;
        private int id;
        private String thirdIcon;
        private int thirdId;
        private String thirdName;
        private boolean thirdFocus;

        public int getCollectNum() {
            return collectNum;
        }

        public int getSupportNum() {
            return supportNum;
        }

        public List<Tag> getTags() {
            return tags;
        }

        public boolean isFavorite() {
            return favorite;
        }

        public boolean isSupport() {
            return support;
        }

        public int getBrowseNum() {
            return browseNum;
        }

        public List<Goods> getGoodsList() {
            return goodsList;
        }

        public int getId() {
            return id;
        }

        public String getThirdIcon() {
            return thirdIcon;
        }

        public int getThirdId() {
            return thirdId;
        }

        public String getThirdName() {
            return thirdName;
        }

        public boolean isThirdFocus() {
            return thirdFocus;
        }
    }
}
