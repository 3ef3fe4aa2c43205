/*
 * A mutable shop row holding an id, a shop name, a shop image string and a describe text, each
 * read and written through its own getter and setter.
 */
package com.pelmelin.model;

public class SerachShop {
    private String describe;
    private int id;
    private String shopImage;
    private String shopName;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShopImage() {
        return shopImage;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
