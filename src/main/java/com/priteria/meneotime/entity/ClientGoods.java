/*
 * Goods item that carries extra listing data for the favorites and browsing-record screens, plus
 * an item type for multi-type list adapters; all its fields are plain stored values.
 */
package com.priteria.meneotime.entity;

import com.priteria.meneotime.utils.basequickutils.entity.MultiItemEntity;

public class ClientGoods extends Goods implements MultiItemEntity {
    /**
     * These four fields are public and also have accessors, so they can change without going
     * through a setter.
     */
    public boolean favorite;  //我的收藏的商品
    public String goodTypeName; //分类名
    public String subName; // 我的收藏的小铺名
    public long sort; // 我的收藏和我的浏览记录排序价格

    /**
     * Returned through MultiItemEntity.getItemType; it stays 0 until setItemType is called.
     */
    private int itemType;
    private ClientGoodsSKUProperty property;

    /**
     * The record price and time are kept as strings, with no parsing or formatting here.
     */
    private String recordPrice;
    private String recordTime;

    public String getRecordPrice() {
        return recordPrice;
    }

    public void setRecordPrice(String recordPrice) {
        this.recordPrice = recordPrice;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getGoodTypeName() {
        return goodTypeName;
    }

    public void setGoodTypeName(String goodTypeName) {
        this.goodTypeName = goodTypeName;
    }

    public long getSort() {
        return sort;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public ClientGoodsSKUProperty getProperty() {
        return property;
    }

    public void setProperty(ClientGoodsSKUProperty property) {
        this.property = property;
    }

    @Override
    public String toString() {
        // Lists only subName, goodTypeName, sort, favorite and property; itemType, recordPrice,
        // recordTime and anything inherited from Goods are left out, and property is printed
        // through its own toString.
        return "ClientGoods{" +
                "subName='" + subName + '\'' +
                ", goodTypeName='" + goodTypeName + '\'' +
                ", sort=" + sort +
                ", favorite=" + favorite +
                ", property=" + property +
                '}';
    }
}
