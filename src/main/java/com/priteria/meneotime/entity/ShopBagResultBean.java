package com.priteria.meneotime.entity;

import java.util.List;

public class ShopBagResultBean {
    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private List<DataBean.DisInvalidBean> disInvalid;
        private List<DataBean.InvalidBean> invalid;

        public List<DataBean.DisInvalidBean> getDisInvalid() {
            return disInvalid;
        }

        public List<DataBean.InvalidBean> getInvalid() {
            return invalid;
        }

        public static class DisInvalidBean {
            private List<ShopBagRecycleBean.GoodsBean> goods;
            private int id;
            private String subName;

            public List<ShopBagRecycleBean.GoodsBean> getGoods() {
                return goods;
            }

            public int getId() {
                return id;
            }

            public String getSubName() {
                return subName;
            }
        }

        public static class InvalidBean {
            private List<ShopBagRecycleBean.GoodsBean> goods;
            private int id;
            private String subName;

            public List<ShopBagRecycleBean.GoodsBean> getGoods() {
                return goods;
            }

            public int getId() {
                return id;
            }

            public String getSubName() {
                return subName;
            }
        }
    }

    public static class GoodsBean {
        private String goodsColor;
        private String goodsCover;
        private String goodsSize;
        private String goodsTitle;
        private long hasShowPrice;
        private String labelName;
        private int num;
        private long price;
        private boolean goodsCheck;

        public String getGoodsColor() {
            return goodsColor;
        }

        public String getGoodsCover() {
            return goodsCover;
        }

        public String getGoodsSize() {
            return goodsSize;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public long getHasShowPrice() {
            return hasShowPrice;
        }

        public String getLabelName() {
            return labelName;
        }

        public int getNum() {
            return num;
        }

        public long getPrice() {
            return price;
        }

        public boolean isGoodsCheck() {
            return goodsCheck;
        }
    }
}
