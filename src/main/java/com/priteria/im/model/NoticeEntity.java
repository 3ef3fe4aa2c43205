/*
 * A plain holder of a notice's title, image and creation time, all strings, filled through its
 * setters and read back unchanged.
 */
package com.priteria.im.model;

public class NoticeEntity {
    private String ctime;
    private String image;
    private String title;

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
