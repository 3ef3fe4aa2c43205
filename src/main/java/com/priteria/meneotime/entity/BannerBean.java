/*
 * Holds one banner: image, url, type and size. Width and height are Strings, and thirdId is an
 * Integer, so an unset thirdId reads null rather than 0.
 */
package com.priteria.meneotime.entity;

public class BannerBean {
    private String height;
    private String image;
    private Integer thirdId;
    private String type;
    private String url;
    private String width;

    public String getHeight() {
        return height;
    }

    public String getImage() {
        return image;
    }

    public Integer getThirdId() {
        return thirdId;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getWidth() {
        return width;
    }
}
