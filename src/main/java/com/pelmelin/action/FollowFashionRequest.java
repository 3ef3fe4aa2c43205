/*
 * Fetches the followed-fashion feed through LightHttpRequest and parses the two-part JSON array it
 * returns into topics and feed items for a single callback. request and requestLoad differ only in
 * the flag they send with the page. Both pass this object as the response handler, so onSuccess
 * runs when the response arrives. On success, element 1 of the data array is read as topics and
 * element 0 as feed items, and each item is deserialized as an image or a video according to its
 * f_type. On failure the callback receives two nulls, followed by a login prompt if no user is
 * logged in.
 */
package com.pelmelin.action;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.pelmelin.model.UserLogin;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pelmelin.dialog.ProgressDialog;
import com.pelmelin.lighthttp.callback.ResponseCallback;
import com.pelmelin.model.FashionFollowTopic;
import com.pelmelin.model.FollowFashion;
import com.pelmelin.model.FollowFashionImage;
import com.pelmelin.model.FollowFashionVideo;
import com.pelmelin.model.ResponseDataV2;
import com.pelmelin.request.LightHttpRequest;
import com.pelmelin.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class FollowFashionRequest extends ResponseCallback<ResponseDataV2<JsonArray>> {

    public interface OnFollowFashionCallback {
        /**
         * 回调
         *
         * @param fashionFollowTopicList
         * @param followFashionList
         */
        void onFollowFashionCallback(List<FashionFollowTopic> fashionFollowTopicList, List<FollowFashion> followFashionList);

        /**
         * 跳转登录
         */
        void onLogin();
    }
    ProgressDialog progressDialog;
    private OnFollowFashionCallback onFollowFashionCallback;

    /**
     * 设置请求回调
     *
     * @param onFollowFashionCallback
     */
    public void setOnFollowFashionCallback(OnFollowFashionCallback onFollowFashionCallback) {
        this.onFollowFashionCallback = onFollowFashionCallback;
    }

    private Context context;
    /**
     * Taken from JsonUtils in the constructor and used to deserialize each feed item.
     */
    Gson gson;

    public FollowFashionRequest(Context context) {
        this.context = context;
        gson = JsonUtils.getGson();
    }

    /**
     * 创建请求实例
     *
     * @param context
     * @param onFollowFashionCallback
     * @return
     */
    public static final FollowFashionRequest create(Context context, OnFollowFashionCallback onFollowFashionCallback) {
        FollowFashionRequest followFashionRequest = new FollowFashionRequest(context);
        followFashionRequest.setOnFollowFashionCallback(onFollowFashionCallback);
        return followFashionRequest;
    }

    /**
     * 请求
     *
     * @param page 页数
     */
    public void request(int page) {
        // The second argument is 1 here and 0 in requestLoad; that flag is the only difference
        // between the two calls.
        LightHttpRequest.getFollowFashion(page, 1, this);
    }

    /**
     * 加载
     *
     * @param page 页数
     */
    public void requestLoad(int page) {
        LightHttpRequest.getFollowFashion(page, 0, this);
    }

    @Override
    public void onSuccess(ResponseDataV2<JsonArray> responseData) {
        // The nulls are delivered before onLogin, and onLogin follows only when UserLogin reports
        // no login. When no callback is set, a failure is dropped.
        if (!responseData.isSuccess()) {
            if (onFollowFashionCallback != null) {
                onFollowFashionCallback.onFollowFashionCallback(null, null);
                if (!UserLogin.isLogin()) onFollowFashionCallback.onLogin();
            }
        } else {
            /**解析数据*/
            JsonArray topicJson = responseData.getData().get(1).getAsJsonArray();
            JsonArray dataJson = responseData.getData().get(0).getAsJsonArray();
            // The capacity leaves one spare slot beyond the topic count. Each topic needs tid,
            // topicName and coverUrl; if one is missing, get returns null and the getAs call
            // throws.
            List<FashionFollowTopic> fashionFollowTopicList = new ArrayList<>(topicJson.size() + 1);
            int i = 0;
            for (; i < topicJson.size(); i++) {
                JsonObject item = topicJson.get(i).getAsJsonObject();

                FashionFollowTopic fashionFollowTopic = new FashionFollowTopic();
                fashionFollowTopic.setId(item.get("tid").getAsInt());
                fashionFollowTopic.setTitle(item.get("topicName").getAsString());
                fashionFollowTopic.setImage(item.get("coverUrl").getAsString());
                fashionFollowTopicList.add(fashionFollowTopic);
            }

            List<FollowFashion> followFashionList = new ArrayList<>(dataJson.size());
            for (i = 0; i < dataJson.size(); i++) {
                JsonObject item = dataJson.get(i).getAsJsonObject();
                FollowFashion followFashion;
                // An f_type of 0 selects FollowFashionImage and any other value selects
                // FollowFashionVideo. setType then records 0 or 1, so an f_type of 2, for example,
                // is stored as type 1.
                int type = item.get("f_type").getAsInt();
                //如果是图片
                if (type == 0) {
                    followFashion = gson.fromJson(item, new TypeToken<FollowFashionImage>() {
                    }.getType());
                    followFashion.setType(0);
                } else {
                    followFashion = gson.fromJson(item, new TypeToken<FollowFashionVideo>() {
                    }.getType());
                    followFashion.setType(1);
                }
                followFashionList.add(followFashion);
            }


            if (onFollowFashionCallback != null) {
                onFollowFashionCallback.onFollowFashionCallback(fashionFollowTopicList, followFashionList);
            }
        }
    }

    @Override
    public void onComplete() {
    }
}
