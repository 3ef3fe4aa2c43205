/*
 * Holds a success flag and a list of items, each with an id, a butOrNotBuy int and a goods record.
 * butOrNotBuy is the only field with a setter, so it is the one value a caller can change on a
 * held item. The goods record keeps startTime as a String rather than a number.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class PresaleHomeCalendarListBean {
    private List<DataBean> data;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private int butOrNotBuy;
        private GoodsBean goods;
        private int id;

        public int getButOrNotBuy() {
            return butOrNotBuy;
        }

        /**
         * Overwrites the int in place with no range check. The change lives only in this object.
         */
        public void setButOrNotBuy(int butOrNotBuy) {
            this.butOrNotBuy = butOrNotBuy;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public int getId() {
            return id;
        }

        public static class GoodsBean {
            private long advancePrice;
            private List<String> covers;
            private int id;
            private String name;
            private long price;
            /**
             * startTime is a String, unlike the long startTime in PresaleClendarListBean, so
             * comparing it as a time needs parsing first.
             */
            private String startTime;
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

            public String getStartTime() {
                return startTime;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
