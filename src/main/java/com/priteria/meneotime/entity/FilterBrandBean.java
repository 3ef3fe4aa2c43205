/*
 * Holds brand filter data as groups. Each DataBean pairs a BigGoodsBean header name with a list of
 * SmallGoodsBean options, and each option has an int id, a name and a check flag. showChirld per
 * group and check per option have setters, so expand and selection state can be changed on the
 * loaded objects.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class FilterBrandBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private BigGoodsBean bigGoods;
        private List<SmallGoodsBean> smallGoods;
        /**
         * showChirld starts false for every group until setShowChirld(true) is called.
         */
        private boolean showChirld;

        public BigGoodsBean getBigGoods() {
            return bigGoods;
        }

        /**
         * Returns null when no options were filled, so iterating without a null check throws
         * NullPointerException.
         */
        public List<SmallGoodsBean> getSmallGoods() {
            return smallGoods;
        }

        public boolean isShowChirld() {
            return showChirld;
        }

        public void setShowChirld(boolean showChirld) {
            this.showChirld = showChirld;
        }

        public static class BigGoodsBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class SmallGoodsBean {
            private int id;
            private String name;
            /**
             * check starts false. Nothing here limits how many options in a group may be true at
             * once.
             */
            private boolean check;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
