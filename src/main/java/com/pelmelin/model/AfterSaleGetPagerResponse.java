/*
 * Holds one page of a paged reply: the page number, the rows on that page and a total count. Each
 * row describes one item with its colour, size, count, status and a nested goods record of cover
 * pictures and name. No setter or constructor fills the fields here, so they keep Java defaults
 * (null, 0, false) unless a parser sets them reflectively.
 */
package com.pelmelin.model;

import java.util.List;

public class AfterSaleGetPagerResponse {
    /** types of a return (refund); the other type, 1, is an exchange. */
    public static final int type_return = 0;
    private int pageNumber;
    /**
     * Stays null, not empty, when the reply has no rows field, so check before iterating.
     */
    private List<Rows> rows;
    private int totalNum;

    public int getPageNumber() {
        return pageNumber;
    }

    public List<Rows> getRows() {
        return rows;
    }

    public int getTotalNum() {
        return totalNum;
    }

    /**
     * One entry on the page; id, num and status are plain ints, and status values are not checked
     * here.
     */
    public static class Rows {
        private String color;
        private Goods goods;
        private int id;
        private int num;
        private String size;
        private int status;
        private String subName;

        public String getColor() {
            return color;
        }

        public Goods getGoods() {
            return goods;
        }

        public int getId() {
            return id;
        }

        public int getNum() {
            return num;
        }

        public String getSize() {
            return size;
        }

        public int getStatus() {
            return status;
        }

        public String getSubName() {
            return subName;
        }

        /**
         * The goods shown for a row; covers may hold several picture URLs or be null.
         */
        public static class Goods {
            private List<String> covers;
            private String name;

            public List<String> getCovers() {
                return covers;
            }

            public String getName() {
                return name;
            }
        }
    }
}
