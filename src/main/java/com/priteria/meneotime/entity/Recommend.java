/*
 * Holds one recommendation block: id, name, content, image, an int template and a list of
 * ClientGoods. All of these are only read through getters.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class Recommend {
    private String content;
    /**
     * The list may be null, because this class never assigns it.
     */
    private List<com.priteria.meneotime.entity.ClientGoods> goods;
    private int id;
    private String image;
    private String name;
    private int template;

    public String getContent() {
        return content;
    }

    public List<com.priteria.meneotime.entity.ClientGoods> getGoods() {
        return goods;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getTemplate() {
        return template;
    }
}
