/*
 * Wraps the account and push HTTP calls to the IM server around a user record cached under
 * "user_info". Each call first reads the cached user through getUserInfo and sends that user's
 * token with the request. The two push methods post from a new background thread and return at
 * once. The two refresh methods wait for the reply on the caller's thread, parse it as JSON, and
 * replace the cached user when the reply's success flag is true. MainReceiver and
 * MyPushMsgReceiver read the same "user_info" entry.
 */
package com.priteria.im;

import android.util.Log;

import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.CommonUtil;
import com.priteria.baseim.utils.MsgCache;
import com.priteria.im.asynchttp.APIHttp;
import com.priteria.im.asynchttp.ResultData;
import com.priteria.im.asynchttp.ResultManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Account {
    private static final String TAG = "Account";


    /**
     * Sends one push to a single uid. The return value is always true and only means the thread
     * was started; the server's answer never reaches the caller. The token is read when the thread
     * runs, not when this method is called.
     */
    public static boolean pushAVChatMsg(final String uid, final String title,
                                   final String content , final  String extra ) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                UserInfo userInfo = getUserInfo();
                HashMap<String, String> values = new HashMap<>();
                values.put("token", userInfo.getToken());
                values.put("uid", uid);
                values.put("title", title);
                values.put("content", content);
                values.put("extra", extra);
                ResultData data = APIHttp.post("https://203.0.113.10:20040/push/push", values);
                // A reply that is not valid JSON is caught and printed inside the thread, so the
                // failure stays there.
                if (ResultManager.isOk(data)) {
                    try {
                        Log.d(TAG, "refreshUserInfo: " + data.getData().toString());
                        JSONObject json = new JSONObject(data.getData().toString());
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }).start();
        return true;
    }

    /**
     * Works like pushAVChatMsg but posts to the batch push endpoint. The uids string is passed
     * as-is in one "uids" field, and this method does not split or check it.
     */
    public static boolean pushAVChatsMsg(final String uids, final String title,
                                   final String content , final  String extra ) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                UserInfo userInfo = getUserInfo();
                HashMap<String, String> values = new HashMap<>();
                values.put("token", userInfo.getToken());
                values.put("uids", uids);
                values.put("title", title);
                values.put("content", content);
                values.put("extra", extra);
                ResultData data = APIHttp.post("https://203.0.113.10:20040/push/batchPush", values);
                if (ResultManager.isOk(data)) {
                    try {
                        Log.d(TAG, "refreshUserInfo: " + data.getData().toString());
                        JSONObject json = new JSONObject(data.getData().toString());
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }).start();
        return true;
    }

    /**
     * Waits on the calling thread for APIHttp.post to return. If the result is not ok, the JSON is
     * bad, or success is false, it returns the previously cached user, or a fresh empty one.
     */
    public static UserInfo refreshFriends() {
        UserInfo userInfo = getUserInfo();

        HashMap<String, String> values = new HashMap<>();
        values.put("token", userInfo.getToken());
        Log.d(TAG, "refreshFriends: " + "https://203.0.113.10:20030/user/loadUserInfo");
        ResultData data = APIHttp.post("https://203.0.113.10:20030/user/loadUserInfo", values);
        if (ResultManager.isOk(data)) {
            try {
                Log.d(TAG, "refreshUserInfo: " + data.getData().toString());
                JSONObject json = new JSONObject(data.getData().toString());
                // getBoolean throws JSONException when "success" is missing or not a boolean. The
                // catch below then leaves the old user as the result.
                boolean success = json.getBoolean("success");
                if (success) {
                    JSONObject obj = json.getJSONObject("data");
                    userInfo = UserInfo.getInstanceFromJson(obj);
                    // Writing back to the cache lets later getUserInfo calls, and the receivers
                    // that read "user_info", see the refreshed user.
                    MsgCache.get(ImApplication.getInstance()).put("user_info", userInfo);
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        return userInfo;
    }

    /**
     * Returns the newly parsed user only when the HTTP result is ok and the JSON has success set
     * to true with a "data" object. In every other case it returns what getUserInfo gave before
     * the call.
     */
    public static UserInfo refreshUserInfo() {
        UserInfo userInfo = getUserInfo();

        HashMap<String, String> values = new HashMap<>();
        values.put("token", userInfo.getToken());
        Log.d(TAG, "refreshUserInfo: " + "https://203.0.113.10:20030/user/loadUserInfo");
        ResultData data = APIHttp.post("https://203.0.113.10:20030/user/loadUserInfo", values);
        if (ResultManager.isOk(data)) {
            try {
                Log.d(TAG, "refreshUserInfo: " + data.getData().toString());
                JSONObject json = new JSONObject(data.getData().toString());
                boolean success = json.getBoolean("success");
                if (success) {
                    JSONObject obj = json.getJSONObject("data");
                    userInfo = UserInfo.getInstanceFromJson(obj);
                    MsgCache.get(ImApplication.getInstance()).put("user_info", userInfo);
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        return userInfo;
    }
    /**
     * Never returns null. When the cache has nothing that CommonUtil.isBlank accepts, a new
     * UserInfo is returned but not stored, so callers can call getToken without a null check.
     */
    public static UserInfo getUserInfo() {
        UserInfo userinfo = (UserInfo) MsgCache.get(ImApplication.getInstance()).getAsObject("user_info");
        return CommonUtil.isBlank(userinfo) ? new UserInfo() : userinfo;
    }
}
