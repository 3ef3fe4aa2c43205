/*
 * Turns each element of a JSON response's "data" array into a HotGoodsBean and returns them in
 * order, collected in the list of a throwaway instance.
 */
package com.priteria.redbook.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotGoodsList implements Serializable {

    public List<HotGoodsBean> hotGoodsList = new ArrayList<>();

    public List<HotGoodsBean> getHotGoods() {
        return hotGoodsList;
    }

    public void setHotGoods(List<HotGoodsBean> hotGoods) {
        this.hotGoodsList = hotGoods;
    }

    public static List<HotGoodsBean> getHotGoodsList(JSONObject json){

        HotGoodsList mHotGoods = new HotGoodsList();

        try {
            // If "data" is missing or an element is not an object, the JSONException is caught and
            // the beans parsed so far are returned, so callers get an empty or partial list rather
            // than an exception.
            JSONArray jsonarray = json.getJSONArray("data");
            if(jsonarray.length() > 0){
                for(int i=0; i<jsonarray.length(); i++){
                    HotGoodsBean hotGoods = HotGoodsBean.getHotGoodsBean(jsonarray.getJSONObject(i));

                    mHotGoods.hotGoodsList.add(hotGoods);
                }
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }

        return mHotGoods.hotGoodsList;
    }
}
