/*
 * Holds a list named rows with no success flag. Each row wraps one goods record with id, name,
 * title, price and covers, and the values are only read through getters.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class PresaleClaficationThirdBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Each row only adds a level of nesting around goods, so a price is reached as
     * getRows().get(i).getGoods().getPrice(). A row's goods may be null, because the class never
     * assigns it.
     */
    public static class RowsBean {
        private GoodsBean goods;

        public GoodsBean getGoods() {
            return goods;
        }

        public static class GoodsBean {
            private List<String> covers;
            private int id;
            private String name;
            private long price;
            private String title;

            public List<String> getCovers() {
                return covers;
            }

            public int getId() {
                return id;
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
        }
    }
}
