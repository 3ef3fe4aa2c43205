/*
 * One hot goods entry; its name comes from the JSON "name" key and is empty when that key is
 * missing.
 */
package com.priteria.redbook.model;

import org.json.JSONObject;

public class HotGoodsBean {
    private String name;

    public String getName() {
        return name;
    }

    public static HotGoodsBean getHotGoodsBean(JSONObject json) {
        HotGoodsBean bean = new HotGoodsBean();
        bean.name = json.optString("name");
        return bean;
    }
}
