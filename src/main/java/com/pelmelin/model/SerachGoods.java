/*
 * A mutable goods row with an id, a name, a title, an image string and two prices, each with a
 * getter and a setter.
 */
package com.pelmelin.model;

public class SerachGoods {
    /**
     * currentPrice is a double while price is a long, so the two are kept in different numeric
     * forms, and mixing them needs a conversion.
     */
    private double currentPrice;
    private String goodsImage;
    private int id;
    private String name;
    private long price;
    private String title;

    public double getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(double currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
