/*
 * Holds a success flag and a list of entries, each pairing a liveId with one goods record of
 * covers, id, name, price and title. The shape matches LiveRecommendListBean, but the classes are
 * distinct types, so an entry of one cannot be passed where the other is expected without copying
 * field by field.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class LiveGoodsListBean {
    private List<DataBean> data;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private GoodsBean goods;
        private int liveId;

        public GoodsBean getGoods() {
            return goods;
        }

        public int getLiveId() {
            return liveId;
        }

        public static class GoodsBean {
            private List<String> covers;
            private int id;
            private String name;
            /**
             * price is a long with no unit stated here; OrderSettlementResult keeps money as
             * double, so mixing the two needs an explicit conversion.
             */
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
