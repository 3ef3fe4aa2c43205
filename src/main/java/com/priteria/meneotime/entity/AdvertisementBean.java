/*
 * Holds the advertisement response: a success flag and data holding a list of loading images, each
 * one image string. Either data or the list can come back null when absent.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class AdvertisementBean {
    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private List<LoadingImgsBean> loadingImgs;

        public List<LoadingImgsBean> getLoadingImgs() {
            return loadingImgs;
        }

        public static class LoadingImgsBean {
            private String img;

            public String getImg() {
                return img;
            }
        }
    }
}
