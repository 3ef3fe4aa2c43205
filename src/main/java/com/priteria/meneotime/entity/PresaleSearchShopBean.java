/*
 * Holds a success flag and a DataBeanX whose data list holds shop entries, each with id, name,
 * icon, a goodsNum count and an advanceList. Shop goods sit three levels deep: getData().getData()
 * gives the shops, getAdvanceList() gives their entries, and getGoods() gives the record with
 * prices and covers. Every field is only read and is never assigned in this class.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class PresaleSearchShopBean {
    private DataBeanX data;
    private boolean success;

    public DataBeanX getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * advanceList and goodsNum are separate fields, and nothing here keeps goodsNum equal
             * to the list's size.
             */
            private List<AdvanceListBean> advanceList;
            private int goodsNum;
            private String icon;
            private int id;
            private String name;

            public List<AdvanceListBean> getAdvanceList() {
                return advanceList;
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

            /**
             * Wraps one goods record with the same fields as PresaleSearchGoodsBean's goods, apart
             * from type.
             */
            public static class AdvanceListBean {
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
}
