/*
 * Runs one of four kinds of search (shops, goods, dynamic posts, users) through the shared
 * Retrofit API and hands the parsed page to one typed callback. Each instance comes from a
 * getInstanceAs factory, which stores the context and exactly one callback. The serach methods
 * call request with a type code, and the ProgressSubscriber23 built there routes the response back
 * to onNext. onNext reads the type code from the response's "startRecord" field and passes the
 * "rows" array to the matching parser. That parser builds model objects and passes the list to its
 * callback if it is set. Because an instance holds only one callback, a search of another type is
 * parsed but delivered nowhere.
 */
package com.pelmelin.action;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.WantedTopicBean;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.pelmelin.model.ProgressSubscriber23;
import com.pelmelin.model.SerachGoods;
import com.pelmelin.model.SerachShop;
import com.pelmelin.model.SerachUser;
import com.pelmelin.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchDynamicRequest implements RetrofitOnNextListener {

    /**
     * Type codes are sent as the search type in request and matched against the response's
     * "startRecord" value in onNext.
     */
    public static final int TYPE_SHOPPING=1;
    public static final int TYPE_GOODS=2;
    public static final int TYPE_DYNAMIC=3;
    public static final int TYPE_USER=4;
    private Context context;
    private OnSerachShoppingCallback onSerachShoppingCallback;
    private OnSerachGoodsCallback onSerachGoodsCallback;
    private OnSerachUserCallback onSerachUserCallback;
    private OnSearchDynamicCallback onSearchDynamicCallback;

    /**
     * The constructor is private, so instances come only from the factories below.
     */
    private SearchDynamicRequest(){}

    @Override
    public void onNext(Object o) {
        // The cast expects the API to emit a raw ResponseBody. string() reads the whole body, so
        // it can be consumed only once.
        ResponseBody responseBody=(ResponseBody)o;
        try {
            JsonObject jsonObject= JsonUtils.createJsonObject(responseBody.string());
            // The dispatch uses the type code the server echoes in "startRecord", not the type
            // this instance requested. A value outside 1 to 4 matches no case, and no callback
            // runs.
            int type=jsonObject.get("startRecord").getAsInt();
            JsonArray jsonArray= jsonObject.get("rows").getAsJsonArray();
            switch (type){
                case TYPE_DYNAMIC:
                    callDynamicResponse(jsonArray);
                    break;
                case TYPE_GOODS:
                    callGoodsResponse(jsonArray);
                    break;
                case TYPE_SHOPPING:
                    callShopingResponse(jsonArray);
                    break;
                case TYPE_USER:
                    callUserResponse(jsonArray);
                    break;
            }

        } catch (Exception e) {
            // Any failure is caught and printed, and no callback runs, so the caller gets no list
            // for that page. Failures include an unreadable body, a missing "startRecord" or
            // "rows", or any bad row.
            e.printStackTrace();
        }
    }
    /**
     * There is one callback interface per search type. Each receives the whole parsed page, which
     * is empty when "rows" is empty.
     */
    public static interface OnSearchDynamicCallback{
        void onSerachDynamic(List<WantedTopicBean.DataBeanX.DataBean> dataList);
    }
    public static interface OnSerachGoodsCallback{
        void onSerachGoods(List<SerachGoods> goodsList);
    }
    public static interface OnSerachShoppingCallback{
        void onSerachShoping(List<SerachShop> shopList);
    }
    public static interface OnSerachUserCallback{
        void onSerachUser(List<SerachUser> userList);
    }



    /**
     * Each factory returns a new instance wired to one callback. The context is passed to the
     * progress subscriber on every request.
     */
    public static final SearchDynamicRequest getInstanceAsDynamic(Context context, OnSearchDynamicCallback onSearchDynamicCallback){
        SearchDynamicRequest searchDynamicRequest=new SearchDynamicRequest();
        searchDynamicRequest.context=context;
        searchDynamicRequest.onSearchDynamicCallback=onSearchDynamicCallback;
        return searchDynamicRequest;
    }
    public static final SearchDynamicRequest getInstanceAsGoods(Context context,OnSerachGoodsCallback onSerachGoodsCallback){
        SearchDynamicRequest searchDynamicRequest=new SearchDynamicRequest();
        searchDynamicRequest.context=context;
        searchDynamicRequest.onSerachGoodsCallback=onSerachGoodsCallback;
        return searchDynamicRequest;
    }
    public static final SearchDynamicRequest getInstanceAsUser(Context context,OnSerachUserCallback onSerachUserCallback){
        SearchDynamicRequest searchDynamicRequest=new SearchDynamicRequest();
        searchDynamicRequest.context=context;
        searchDynamicRequest.onSerachUserCallback=onSerachUserCallback;
        return searchDynamicRequest;
    }
    public static final SearchDynamicRequest getInstanceAsShopping(Context context,OnSerachShoppingCallback onSerachShoppingCallback){
        SearchDynamicRequest searchDynamicRequest=new SearchDynamicRequest();
        searchDynamicRequest.context=context;
        searchDynamicRequest.onSerachShoppingCallback=onSerachShoppingCallback;
        return searchDynamicRequest;
    }

    private void callDynamicResponse(JsonArray jsonArray){
        // Gson maps each row onto the bean by field name, while the other three types copy their
        // fields by hand.
        List<WantedTopicBean.DataBeanX.DataBean> dataBeanList=JsonUtils.getGson().fromJson(jsonArray,new TypeToken<List<WantedTopicBean.DataBeanX.DataBean>>(){}.getType());
        if(onSearchDynamicCallback!=null){
            onSearchDynamicCallback.onSerachDynamic(dataBeanList);
        }
    }
    private void callUserResponse(JsonArray jsonArray){
        // The list is presized to the row count. An absent key makes get return null, so the getAs
        // call throws and the whole page is dropped in onNext's catch.
        List<SerachUser> serachUserList=new ArrayList<>(jsonArray.size());
        for(int i=0;i<jsonArray.size();i++){
            JsonObject object=jsonArray.get(i).getAsJsonObject();
            SerachUser serachUser=new SerachUser();
            serachUser.setFaceImage(object.get("icon").getAsString());
            // "fansNum", "dynamicNum" and "id" must be integers and "focus" a boolean. A string or
            // null there throws and drops the page.
            serachUser.setFansSize(object.get("fansNum").getAsInt());
            serachUser.setFollow(object.get("focus").getAsBoolean());
            serachUser.setId(object.get("id").getAsInt());
            serachUser.setNickName(object.get("name").getAsString());
            serachUser.setNoteSize(object.get("dynamicNum").getAsInt());
            serachUser.setLabel(object.get("label").getAsString());
            serachUser.setBadge(object.get("badge").getAsString());
            serachUserList.add(serachUser);
        }
        if(onSerachUserCallback!=null){
            onSerachUserCallback.onSerachUser(serachUserList);
        }
    }

    private void callGoodsResponse(JsonArray jsonArray){
        List<SerachGoods> serachGoodsList=new ArrayList<>(jsonArray.size());
        for(int i=0;i<jsonArray.size();i++){
            SerachGoods serachGoods=new SerachGoods();
            JsonObject object=jsonArray.get(i).getAsJsonObject();
            // Only the first cover becomes the goods image. An empty "covers" array throws and
            // drops the whole page.
            JsonArray coverArray=object.get("covers").getAsJsonArray();
            // "advancePrice" is read as a double while "price" is read as a long, so a fractional
            // "price" loses its fraction.
            serachGoods.setCurrentPrice(object.get("advancePrice").getAsDouble());
            serachGoods.setPrice(object.get("price").getAsLong());
            serachGoods.setGoodsImage(coverArray.get(0).getAsString());
            serachGoods.setId(object.get("id").getAsInt());
            serachGoods.setName(object.get("name").getAsString());
            serachGoods.setTitle(object.get("title").getAsString());
            serachGoodsList.add(serachGoods);
        }
        if(onSerachGoodsCallback!=null){
            onSerachGoodsCallback.onSerachGoods(serachGoodsList);
        }
    }
    private void callShopingResponse(JsonArray jsonArray){
        List<SerachShop> serachShopList=new ArrayList<>(jsonArray.size());
        for(int i=0;i<jsonArray.size();i++){
            JsonObject object=jsonArray.get(i).getAsJsonObject();
            SerachShop serachShop=new SerachShop();
            // For shops, "content" becomes the description and "icon" the image.
            serachShop.setDescribe(object.get("content").getAsString());
            serachShop.setId(object.get("id").getAsInt());
            serachShop.setShopImage(object.get("icon").getAsString());
            serachShop.setShopName(object.get("name").getAsString());
            serachShopList.add(serachShop);
        }
        if(onSerachShoppingCallback!=null){
            onSerachShoppingCallback.onSerachShoping(serachShopList);
        }
    }

    /**
     * The four public search methods differ only in the type code; title and page go through
     * unchanged.
     */
    public void serachDynamic(String title,int page){
        request(title,TYPE_DYNAMIC,page);
    }

    public void serachUser(String title,int page){
        request(title,TYPE_USER,page);
    }

    public void serachGoods(String title,int page){
        request(title,TYPE_GOODS,page);
    }

    public void serachShoping(String title,int page){
        request(title,TYPE_SHOPPING,page);
    }

    private void request(String title,int type,int page){
        // Each call carries the token from WebPageModule. The network call runs on the io
        // scheduler, and onNext and the callbacks run on the main thread, so callbacks may update
        // views directly.
        RetrofitNet.getRetrofitApi()
                .searchDynamic(WebPageModule.getToken(),type,title,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber23(context,this));
    }
}
