package com.pelmelin.model;

/**
 * A picked image: its file path and its place in the selection order.
 */
public class ImageSelect {
    private String path;
    private int index;

    public ImageSelect(String path, int index) {
        this.path = path;
        this.index = index;
    }

    public String getPath() {
        return path;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
