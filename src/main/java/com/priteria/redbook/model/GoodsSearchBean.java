/*
 * Holds one goods search result read from JSON through getGoodsSearchBean; only showPicture can
 * change afterwards, through its setter.
 */
package com.priteria.redbook.model;

import org.json.JSONObject;

public class GoodsSearchBean {
    private String coversJson;
    private String id;
    private String price;
    private String showPicture;
    private String title;

    public String getCoversJson() {
        return coversJson;
    }

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getShowPicture() {
        return showPicture;
    }

    public void setShowPicture(String showPicture) {
        this.showPicture = showPicture;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Reads one goods entry: "id", "title", "price" and "coversJson" (the covers as a JSON array text).
     */
    public static GoodsSearchBean getGoodsSearchBean(JSONObject json) {
        // showPicture is not read here and stays null until setShowPicture is called.
        GoodsSearchBean bean = new GoodsSearchBean();
        bean.id = json.optString("id");
        bean.title = json.optString("title");
        // Missing keys give the empty string through optString, except price, which falls back to
        // "0", and coversJson, which falls back to an empty JSON array text.
        bean.price = json.optString("price", "0");
        bean.coversJson = json.optString("coversJson", "[]");
        return bean;
    }
}
