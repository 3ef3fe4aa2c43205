/*
 * Nests goods data three levels deep. The list item holds an id and an ObjBean, which holds a
 * reserve count and a GoodsBean with prices, cover images, a name and a title. Only the outer id
 * has a setter. A missing obj or goods object comes back null from its getter, so callers check
 * each level before reading further.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class AdvanceGoodsListBean {
    private int id;
    private ObjBean obj;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private GoodsBean goods;
        private int reserveNum;

        public GoodsBean getGoods() {
            return goods;
        }

        public int getReserveNum() {
            return reserveNum;
        }

        public static class GoodsBean {
            /**
             * Both prices are longs, so they default to 0 when absent; nothing here fixes their
             * unit.
             */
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
