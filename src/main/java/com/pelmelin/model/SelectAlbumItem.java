/*
 * A mutable album entry: a name, the path of its first image and an int size, each set and read
 * through a plain setter and getter.
 */
package com.pelmelin.model;

public class SelectAlbumItem {
    private String firstImagePath;
    private String name;
    private int size;

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
