/*
 * Holds a paged response nested four levels deep: the response wraps a page, the page holds rows,
 * and each row wraps one goods record. A price is reached as
 * getData().getRows().get(0).getGoods().getPrice(), and any step of that chain returns null while
 * unset, since the class never assigns a field.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class ShopPresaleResultBean {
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
         * Page number and total count are stored as given; the class does not check them against
         * the size of rows.
         */
        private int pageNumber;
        private List<RowsBean> rows;
        private int totalNum;

        public int getPageNumber() {
            return pageNumber;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotalNum() {
            return totalNum;
        }

        /**
         * Each row only wraps a goods record, adding no fields of its own.
         */
        public static class RowsBean {
            private GoodsBean goods;

            public GoodsBean getGoods() {
                return goods;
            }

            public static class GoodsBean {
                private long advancePrice;
                private List<String> covers;
                private int id;
                private String name;
                private long price;
                private String title;

                public long getAdvancePrice() {
                    return advancePrice;
                }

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
}
