/*
 * Holds one data object whose rows list describes scheduled goods, each with a start time, collect
 * count, id and goods record. butOrNotBuy and timeShow have setters, so a caller can update them
 * on rows already held. Every other field is only read. The goods favorite flag and timeShow are
 * booleans that read false until set.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class PresaleClendarListBean {
    /**
     * data is a single object rather than a list, so the rows sit one level down at
     * getData().getRows(). A null data makes that chain throw.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private int butOrNotBuy;
            private int collectNum;
            private GoodsBean goods;
            private int id;
            /**
             * startTime is a long here, whereas PresaleHomeCalendarListBean keeps its start time
             * as a String on the goods record.
             */
            private long startTime;
            private String whetherStart;
            /**
             * timeShow has no counterpart on the goods record. It defaults to false and changes
             * only through setTimeShow.
             */
            private boolean timeShow;

            public int getButOrNotBuy() {
                return butOrNotBuy;
            }

            /**
             * Overwrites the int in place with no range check, so any value is kept.
             */
            public void setButOrNotBuy(int butOrNotBuy) {
                this.butOrNotBuy = butOrNotBuy;
            }

            public int getCollectNum() {
                return collectNum;
            }

            public GoodsBean getGoods() {
                return goods;
            }

            public int getId() {
                return id;
            }

            public long getStartTime() {
                return startTime;
            }

            public String getWhetherStart() {
                return whetherStart;
            }

            public boolean isTimeShow() {
                return timeShow;
            }

            public void setTimeShow(boolean timeShow) {
                this.timeShow = timeShow;
            }

            public static class GoodsBean {
                private long advancePrice;
                private List<String> covers;
                private int id;
                private String name;
                private long price;
                private String title;
                /**
                 * favorite has only a getter, so unlike isFavorite in PresaleBeforeListBean it
                 * cannot be changed on this record.
                 */
                private boolean favorite;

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

                public boolean isFavorite() {
                    return favorite;
                }
            }
        }
    }
}
