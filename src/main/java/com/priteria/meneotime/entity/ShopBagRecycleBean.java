package com.priteria.meneotime.entity;

import java.util.List;

public class ShopBagRecycleBean {
    private List<GoodsBean> goods;
    private int id;
    private String subName;
    private boolean check;
    private boolean invalidBean;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isInvalidBean() {
        return invalidBean;
    }

    public void setInvalidBean(boolean invalidBean) {
        this.invalidBean = invalidBean;
    }

    public static class GoodsBean {
        private int goodsId;
        private int id;
        private int num;
        private long price;
        private boolean goodsCheck;

        public int getGoodsId() {
            return goodsId;
        }

        public int getId() {
            return id;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public long getPrice() {
            return price;
        }

        public boolean isGoodsCheck() {
            return goodsCheck;
        }

        public void setGoodsCheck(boolean goodsCheck) {
            this.goodsCheck = goodsCheck;
        }
    }
}
