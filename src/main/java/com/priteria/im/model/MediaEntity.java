/*
 * Holds one image string, exposed read-only through getImg.
 */
package com.priteria.im.model;

public class MediaEntity {
    private String img;

    public String getImg() {
        return img;
    }
}
