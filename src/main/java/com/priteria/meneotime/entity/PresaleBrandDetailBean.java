/*
 * Holds a list of entries, each with a goods record, several counters and long time values. The
 * nested types implement Serializable but the outer class does not, so a single entry can be
 * serialized while the wrapper cannot. No field is assigned in the code, so unset ones read as
 * null, zero or false.
 */
package com.priteria.meneotime.entity;

import java.io.Serializable;
import java.util.List;

public class PresaleBrandDetailBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * This type is Serializable so that one entry can be written out on its own. Every field it
     * holds must then be serializable too, which is why the nested GoodsBean also implements
     * Serializable.
     */
    public static class DataBean implements Serializable {
        private long arrearsTime;
        private int collectNum;
        private long endTime;
        private GoodsBean goods;
        private long handSel;
        private int progress;
        private int reserveNum;
        /**
         * startTime, endTime and arrearsTime are longs. This class neither converts nor compares
         * them.
         */
        private long startTime;
        private String whetherStart;

        public long getArrearsTime() {
            return arrearsTime;
        }

        public int getCollectNum() {
            return collectNum;
        }

        public long getEndTime() {
            return endTime;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public long getHandSel() {
            return handSel;
        }

        public int getProgress() {
            return progress;
        }

        public int getReserveNum() {
            return reserveNum;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getWhetherStart() {
            return whetherStart;
        }

        /**
         * This type must stay Serializable. DataBean holds a GoodsBean field, and serializing a
         * DataBean would throw NotSerializableException if this type were not serializable.
         */
        public static class GoodsBean implements Serializable {
            private List<String> covers;
            private String name;
            private long price;
            private String title;

            public List<String> getCovers() {
                return covers;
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
