/*
 * Mutable bean holding a topic's id, image and title with plain getters and setters.
 */
package com.pelmelin.model;

public class FashionFollowTopic {
    private int id;
    private String image;
    private String title;

    public int getId() {
        return id;
    }

    /**
     * The id is stored as given with no check.
     */
    public void setId(int id) {
        this.id = id;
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
