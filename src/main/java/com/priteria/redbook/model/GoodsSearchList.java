/*
 * Turns a JSON response into a list of GoodsSearchBean: each element of its "data" array becomes a
 * bean, and the first entry of that bean's covers JSON array becomes its show picture. The static
 * parser fills the list of a throwaway instance and returns that list.
 */
package com.priteria.redbook.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsSearchList implements Serializable {

    public List<GoodsSearchBean> goodsSearchList = new ArrayList<>();

    public List<GoodsSearchBean> getHotGoods() {
        return goodsSearchList;
    }

    public void setHotGoods(List<GoodsSearchBean> hotGoods) {
        this.goodsSearchList = hotGoods;
    }

    private static final String TAG = GoodsSearchList.class.getSimpleName();

    public static List<GoodsSearchBean> getGoodsSearchList(JSONObject json){

        GoodsSearchList mGoodsSearch = new GoodsSearchList();

        try {
            // A missing "data" key throws here, and the catch returns the still empty list. A
            // covers string that does not parse stops the loop, keeping the beans added before it.
            JSONArray jsonarray = json.getJSONArray("data");
            if(jsonarray.length() > 0){
                for(int i=0; i<jsonarray.length(); i++){
                    GoodsSearchBean goodsSearch = GoodsSearchBean.getGoodsSearchBean(jsonarray.getJSONObject(i));
                    String coversJson = goodsSearch.getCoversJson();
                    JSONArray jsonArray = new JSONArray(coversJson);
                    if(jsonArray.length() > 0){
                        String showPicture = (String) jsonArray.get(0);
                        goodsSearch.setShowPicture(showPicture);
                    }
                    mGoodsSearch.goodsSearchList.add(goodsSearch);
                }
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }

        return mGoodsSearch.goodsSearchList;
    }
}
