package com.priteria.meneotime.entity;

public class WindowsEntity {
    private int height;
    private int width;

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
