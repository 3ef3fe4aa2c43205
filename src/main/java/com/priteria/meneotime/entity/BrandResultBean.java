/*
 * Holds brands grouped under titles. The response has a success flag and a list of DataBean
 * groups. Each group has a title and a list of DetailBean brands carrying an id, a cover, a
 * description, a title and a type.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class BrandResultBean {
    private List<DataBean> data;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private List<DetailBean> detail;
        private String title;

        public List<DetailBean> getDetail() {
            return detail;
        }

        public String getTitle() {
            return title;
        }

        public static class DetailBean {
            /**
             * These names match AllBrandListBean's DataBean, but here type is an int rather than a
             * String, and cover and desc are added.
             */
            private int clientBrandId;
            private String cover;
            private String desc;
            private String titile;
            private int type;

            public int getClientBrandId() {
                return clientBrandId;
            }

            public String getCover() {
                return cover;
            }

            public String getDesc() {
                return desc;
            }

            public String getTitile() {
                return titile;
            }

            public int getType() {
                return type;
            }
        }
    }
}
