/*
 * Holds a success flag and one data object with two lists of goods groups, disInvalid and invalid.
 * Both group types share one shape and the same top-level GoodsBean, so code reading either list
 * handles goods alike. GoodsBean sits at the outer level rather than inside DataBean, so other
 * classes refer to it as ShopBagResultBean.GoodsBean. On a goods item only num and goodsCheck can
 * be changed afterwards.
 */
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
        /**
         * Either list may be null, because the class never assigns it.
         */
        private List<DisInvalidBean> disInvalid;
        private List<InvalidBean> invalid;

        public List<DisInvalidBean> getDisInvalid() {
            return disInvalid;
        }

        public List<InvalidBean> getInvalid() {
            return invalid;
        }

        /**
         * Has the same fields as InvalidBean but is a distinct type, so a list of one kind cannot
         * be assigned to the other without copying.
         */
        public static class DisInvalidBean {
            private List<GoodsBean> goods;
            private int id;
            private String subName;

            public List<GoodsBean> getGoods() {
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
            private List<GoodsBean> goods;
            private int id;
            private String subName;

            public List<GoodsBean> getGoods() {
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

    /**
     * This item type is used by both group types here and by ShopBagRecycleBean, so a change to
     * its fields affects all three.
     */
    public static class GoodsBean {
        private String goodsColor;
        private String goodsCover;
        private String goodsSize;
        private String goodsTitle;
        /**
         * hasShowPrice and price are separate long fields, and this class does not relate them.
         */
        private long hasShowPrice;
        private String labelName;
        private int num;
        private long price;
        /**
         * goodsCheck defaults to false, and setGoodsCheck changes it on the item being held.
         */
        private boolean goodsCheck;
        /**
         * goodsId and id are separate ints on the same item.
         */
        private int goodsId;
        private int id;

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

        /**
         * Sets the quantity in place with no check, so zero or a negative count is stored as
         * given.
         */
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

        public int getGoodsId() {
            return goodsId;
        }

        public int getId() {
            return id;
        }
    }
}
