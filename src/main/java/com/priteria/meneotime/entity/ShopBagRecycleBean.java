/*
 * Holds one group of shopping-bag goods with an id, a subName and two flags, check and
 * invalidBean, each with a getter and setter. Its goods list uses ShopBagResultBean.GoodsBean, the
 * same item type as both group lists in that result.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class ShopBagRecycleBean {
    /**
     * Stores the list reference it is given, so edits to goods items here also show in any other
     * holder of the same list.
     */
    private List<ShopBagResultBean.GoodsBean> goods;
    private int id;
    private String subName;
    /**
     * Both flags default to false and change only through their setters.
     */
    private boolean check;
    private boolean invalidBean;

    public List<ShopBagResultBean.GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<ShopBagResultBean.GoodsBean> goods) {
        this.goods = goods;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isInvalidBean() {
        return invalidBean;
    }

    public void setInvalidBean(boolean invalidBean) {
        this.invalidBean = invalidBean;
    }
}
