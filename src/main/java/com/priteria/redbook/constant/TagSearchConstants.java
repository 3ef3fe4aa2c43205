/*
 * Static helpers that post search requests. Each builds a string parameter map that starts with
 * the cached user's token, plus title and sort for a goods search. It then returns the ResultData
 * from APIHttp.post for the URL the caller supplies. getUserInfo reads the user from MsgCache and
 * falls back to a fresh UserInfo, so the token lookup never dereferences null.
 */
package com.priteria.redbook.constant;

import android.util.Log;

import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.CommonUtil;
import com.priteria.baseim.utils.MsgCache;
import com.priteria.im.ImApplication;
import com.priteria.im.asynchttp.APIHttp;
import com.priteria.im.asynchttp.ResultData;
import com.priteria.redbook.model.GoodsSearchBean;
import com.priteria.redbook.model.HotGoodsBean;

import java.util.HashMap;
import java.util.List;

public class TagSearchConstants {
    private static final String TAG = "TagSearchConstants";
    private static List<HotGoodsBean> hotGoodsList;
    public static List<GoodsSearchBean> goodsSearchList;

    public static ResultData getGoodsSearch(String url,String title,String sort) {
        HashMap<String, String> params = new HashMap<>();
        UserInfo mUserInfo = getUserInfo();
        // Token comes first; title and sort are passed through unchanged, even when null.
        params.put("token", mUserInfo.getToken());
        params.put("title", title);
        params.put("sort", sort);
        return APIHttp.post(url, params);
    }

    public static ResultData getHotSearchAll(String url) {
        HashMap<String, String> params = new HashMap<>();
        UserInfo mUserInfo = getUserInfo();
        params.put("token", mUserInfo.getToken());
        Log.e(TAG, "getHotSearchAll: url" + url);
        return APIHttp.post(url, params);
    }

    /**
     * Falls back to a new UserInfo when the cached "user_info" entry is blank, so the token is
     * whatever a fresh object holds.
     */
    public static UserInfo getUserInfo() {
        UserInfo mUserInfo = (UserInfo) MsgCache.get(ImApplication.getInstance()).getAsObject("user_info");
        return CommonUtil.isBlank(mUserInfo) ? new UserInfo() : mUserInfo;
    }
}
