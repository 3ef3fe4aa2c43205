/*
 * Static helpers shared by screens. One reads the logged-in user cached under user_info in
 * MsgCache and substitutes a new UserInfo when CommonUtil.isBlank reports the entry blank. The
 * other posts that user's token to a given url through APIHttp and returns the ResultData.
 */
package com.priteria.im.contacts;

import android.util.Log;

import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.CommonUtil;
import com.priteria.baseim.utils.MsgCache;
import com.priteria.im.ImApplication;
import com.priteria.im.asynchttp.APIHttp;
import com.priteria.im.asynchttp.ResultData;

import java.util.HashMap;

public class NoticeConstants {

    private static final String TAG = "TagSearchConstants";

    public static ResultData getNoticesList(String url) {
        HashMap<String, String> h = new HashMap<String, String>();
        UserInfo userInfo = getUserInfo();
        h.put("token", userInfo.getToken());
        Log.e(TAG, "getHotSearchAll: url" + url);
        return APIHttp.post(url, h);
    }

    public static UserInfo getUserInfo() {
        UserInfo userCache = (UserInfo) MsgCache.get(ImApplication.getInstance()).getAsObject("user_info");
        if (CommonUtil.isBlank(userCache))
            userCache = new UserInfo();
        return userCache;
    }
}
