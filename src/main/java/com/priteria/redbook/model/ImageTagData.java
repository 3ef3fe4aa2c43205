/*
 * Gathers one picture tag's position, direction, index, title, goods id and type through setters;
 * the class itself offers no getters.
 */
package com.priteria.redbook.model;

public class ImageTagData {
    private int direction;
    private String goodsId;
    private int index;
    private String title;
    /**
     * Unlike the other numbers, type is an Integer, so it stays null when never set.
     */
    private Integer type;
    private int x;
    private int y;

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }
}
