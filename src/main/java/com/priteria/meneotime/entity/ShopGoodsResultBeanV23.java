/*
 * Wraps a bare list of rows, with no success flag. Each row has the item fields of the two shop
 * result classes combined: advancePrice and type as in ShopGoodsResultBean, hasShowPrice and
 * labelName as in ShopClaficationThirdBean. Fields are never assigned here, so a missing rows list
 * stays null.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class ShopGoodsResultBeanV23 {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private long advancePrice;
        private List<String> covers;
        private String hasDiscount;
        private long hasShowPrice;
        private int id;
        private String labelName;
        private String name;
        private long price;
        private String title;
        /**
         * A plain int; its values get no meaning in this class.
         */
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
