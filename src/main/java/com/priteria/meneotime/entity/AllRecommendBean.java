/*
 * Plain holder for one page of ClientGoods results and its paging data; it stores what it is given
 * and checks nothing, so a missing field stays null, zero or false.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class AllRecommendBean {
    /**
     * Both cursor strings are kept as opaque values; nothing here builds or parses them.
     */
    private String nextCursor;
    private int count;
    private boolean hasnext;
    private int totalCount;
    private String preCursor;
    /**
     * Stays null unless setData is called; count and totalCount are not derived from this list.
     */
    private List<ClientGoods> data;

    public String getNextCursor() {
        return nextCursor;
    }

    public void setNextCursor(String nextCursor) {
        this.nextCursor = nextCursor;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isHasnext() {
        return hasnext;
    }

    public void setHasnext(boolean hasnext) {
        this.hasnext = hasnext;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getPreCursor() {
        return preCursor;
    }

    public void setPreCursor(String preCursor) {
        this.preCursor = preCursor;
    }

    public List<ClientGoods> getData() {
        return data;
    }

    public void setData(List<ClientGoods> data) {
        this.data = data;
    }

}
