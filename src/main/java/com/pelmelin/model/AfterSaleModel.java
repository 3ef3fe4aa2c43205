package com.pelmelin.model;

import java.util.List;

/**
 * Mutable bean that holds one item for display: an attribute list, image URL, shop name, size,
 * status and title, each with a getter and setter.
 */
public class AfterSaleModel {
    private List<String> attrrbList;
    private String imageUrl;
    private String shopName;
    /**
     * Plain int with no range check; nothing here ties it to the length of attrrbList.
     */
    private int size;
    private int status;
    private String title;

    public List<String> getAttrrbList() {
        return attrrbList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getAttrrbList.
     */
    public void setAttrrbList(List<String> attrrbList) {
        this.attrrbList = attrrbList;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
