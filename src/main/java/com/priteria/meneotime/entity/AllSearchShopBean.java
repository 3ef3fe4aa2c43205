/*
 * Holds search results grouped by shop and has no success flag, only data. Each DataBean is one
 * shop with an icon, a name, a type, a goods count and a list of goods. Each GoodsListBean is one
 * goods item with prices, cover images, a discount value, a label, a name, a title and a type. All
 * members are getters only, so every value is whatever filled the fields, or a Java default.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class AllSearchShopBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<GoodsListBean> goodsList;
        /**
         * goodsNum is its own field; nothing here ties it to the size of goodsList.
         */
        private int goodsNum;
        private String icon;
        private int id;
        private String name;
        private int type;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public static class GoodsListBean {
            /**
             * advancePrice, hasShowPrice and price are longs, so an absent price reads 0 rather
             * than null.
             */
            private long advancePrice;
            private List<String> covers;
            /**
             * hasDiscount is held as a String, while hasShowPrice is a long; read each by its
             * declared type.
             */
            private String hasDiscount;
            private long hasShowPrice;
            private int id;
            private String labelName;
            private String name;
            private long price;
            private String title;
            private int type;

            public long getAdvancePrice() {
                return advancePrice;
            }

            public List<String> getCovers() {
                return covers;
            }

            public String getHasDiscount() {
                return hasDiscount;
            }

            public long getHasShowPrice() {
                return hasShowPrice;
            }

            public int getId() {
                return id;
            }

            public String getLabelName() {
                return labelName;
            }

            public String getName() {
                return name;
            }

            public long getPrice() {
                return price;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }
        }
    }
}
