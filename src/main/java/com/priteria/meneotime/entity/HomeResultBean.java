/*
 * The outer class has no members; its nested DataBean exposes only a read-only list of Goods.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class HomeResultBean {
    public static class DataBean {
        private List<Goods> goods;

        public List<Goods> getGoods() {
            return goods;
        }
    }
}
