/*
 * Holds a mutable height and width pair, both 0 until set.
 */
package com.priteria.meneotime.entity;

public class WindowsEntity {
    private int height;
    private int width;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
