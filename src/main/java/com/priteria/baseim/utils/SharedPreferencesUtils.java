/*
 * Stores small string settings for the app in Android SharedPreferences, using the context from
 * the BaseApplication singleton, which must exist before any call. Each getter and setter pair
 * opens a private preferences file named by one of the SP_ constants, or by a name the caller
 * passes in, so values live in separate files rather than one shared store. Per-account values are
 * keyed by the account string inside that file, while single values use a fixed key. Every write
 * goes through commit, and every read falls back to a default when nothing has been saved yet.
 */
package com.priteria.baseim.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.priteria.baseim.BaseApplication;

public class SharedPreferencesUtils {

    /**
     * These constants are mostly used as preferences file names; the base URL and token constants
     * also serve as the key inside their own file.
     */
    public static final String SP_BASE_URL = "sp_baseUrl";//基局地址
    public static final String SP_HUAWEITOKEN = "sp_huaWeiToken";//华为token
    public static final String SP_ACCOUNT = "sp_cccount";//账号
    public static final String SP_Notice_System = "Notice_System_Index";  //系统通知下标
    public static final String SP_Notice_Apply = "Notice_Apply_Index";  //申请通知下标
    public static final String SP_Notice_Friends = "Notice_Friends_Index";//好友圈通知下标
    public static final String SP_Club_Apply = "Notice_Club_Index";//俱乐部申请通知下标
    public static final String SP_EMOTION_TU = "emotion_tu";
    public static final String SP_EMOTION_NEWTU = "emotion_newtu";
    public static final String SP_EMOTION_UP = "emotion_up";
    public static final String SP_CITY = "sp_city";
    public static final String SP_REDBOMB_NUM = "sp_redbomb_num";


    /**
     * 设置baseUrl
     *
     * @param baseUrl
     */
    public static void setBaseUrl(String baseUrl) {

        SharedPreferences mSharedPreferences = BaseApplication.getInstance().getSharedPreferences(SP_BASE_URL,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(SP_BASE_URL, baseUrl);
        // commit writes to disk synchronously before returning, so a read made right after this
        // call sees the new value; it also blocks the calling thread while writing.
        editor.commit();

    }

    /**
     * 获取华为token
     */
    public static String getHuaWeiToken() {

        SharedPreferences mSharedPreferences = BaseApplication.getInstance()
                .getSharedPreferences(SP_HUAWEITOKEN, Context.MODE_PRIVATE);

        // Returns an empty string until setHuaWeiToken has saved a value.
        return mSharedPreferences.getString(SP_HUAWEITOKEN, "");

    }

    /**
     * 设置华为token
     *
     * @param huaWeiToken
     */
    public static void setHuaWeiToken(String huaWeiToken) {

        SharedPreferences mSharedPreferences = BaseApplication.getInstance().getSharedPreferences(SP_HUAWEITOKEN,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = mSharedPreferences.edit();

        editor.putString(SP_HUAWEITOKEN, huaWeiToken);

        editor.commit();

    }

    /**
     * 获取账号信息
     *
     * @return
     */

    public static String getAccount() {
        SharedPreferences mSharedPreferences = BaseApplication.getInstance()
                .getSharedPreferences(SP_ACCOUNT, Context.MODE_PRIVATE);

        // The key "quakooIm" is fixed, so only one account is held at a time, and it must match
        // the key used in setAccount; returns "" when none is saved.
        return mSharedPreferences.getString("quakooIm", "");

    }

    /**
     * 保存账号信息
     */

    public static void setAccount(String userAccount) {
        SharedPreferences mSharedPreferences = BaseApplication.getInstance()
                .getSharedPreferences(SP_ACCOUNT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // Overwrites any previously saved account under the same key.
        editor.putString("quakooIm", userAccount);
        editor.commit();
    }

    /**
     * The sp argument picks the file, such as SP_EMOTION_UP, and myAccount is the key inside it,
     * so each account keeps its own value per file. For example, getEmotionSP(SP_EMOTION_UP, "a")
     * returns "0" until setEmotionSP(SP_EMOTION_UP, "a", "3") runs, and then it returns "3".
     */
    public static String getEmotionSP(String sp, String myAccount) {
        SharedPreferences mSharedPreferences = BaseApplication.getInstance()
                .getSharedPreferences(sp, Context.MODE_PRIVATE);
        return mSharedPreferences.getString(myAccount, "0");
    }

    /**
     * @param sp
     * @param myAccount
     * @param Index
     */

    public static void setEmotionSP(String sp, String myAccount, String Index) {

        SharedPreferences mSharedPreferences = BaseApplication.getInstance().getSharedPreferences(sp,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(myAccount, Index);
        editor.commit();
    }

    /**
     * Reads the same file, key and default "北京" as getSpCity, so setScreen and setSpCity overwrite
     * each other's value for a given account.
     */
    public static String getScreen(String myAccount) {
        SharedPreferences mSharedPreferences = BaseApplication.getInstance()
                .getSharedPreferences(SP_CITY, Context.MODE_PRIVATE);
        return mSharedPreferences.getString(myAccount, "北京");
    }

    /**
     * @param myAccount
     * @param user
     */

    public static void setScreen(String myAccount, String user) {

        SharedPreferences mSharedPreferences = BaseApplication.getInstance().getSharedPreferences(SP_CITY,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // Stores into SP_CITY under the account key, which is the slot getSpCity also reads.
        editor.putString(myAccount, user);
        editor.commit();
    }


    public static String getSpCity(String myAccount) {
        SharedPreferences mSharedPreferences = BaseApplication.getInstance()
                .getSharedPreferences(SP_CITY, Context.MODE_PRIVATE);
        return mSharedPreferences.getString(myAccount, "北京");
    }

    /**
     * 保存城市
     *
     * @param myAccount
     * @param city
     */

    public static void setSpCity(String myAccount, String city) {

        SharedPreferences mSharedPreferences = BaseApplication.getInstance().getSharedPreferences(SP_CITY,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(myAccount, city);
        editor.commit();
    }

    /**
     * 好友
     *
     * @param myAccount
     * @param IndexKey
     * @return
     */
    public static String getNoticeFriendsIndex(String myAccount, String IndexKey) {
        // IndexKey selects the file, for example SP_Notice_System or SP_Club_Apply, so each notice
        // type keeps a separate index per account.
        SharedPreferences mSharedPreferences = BaseApplication.getInstance().
                getSharedPreferences(IndexKey, Context.MODE_PRIVATE);
        // Falls back to "0" when this account has no index stored for the chosen notice type.
        return mSharedPreferences.getString(myAccount, "0");
    }

    /**
     * 好友
     *
     * @param myAccount
     * @param Index
     * @param IndexKey
     */

    public static void setNoticeFriendsIndex(String myAccount, String Index, String IndexKey) {

        // Must be given the same IndexKey as the matching getNoticeFriendsIndex call, or the value
        // lands in a different file.
        SharedPreferences mSharedPreferences = BaseApplication.getInstance().getSharedPreferences(IndexKey,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(myAccount, Index);
        editor.commit();
    }

    /**
     * @param myAccount
     * @return
     */
    public static String getSpRedbombNum(String myAccount) {
        SharedPreferences mSharedPreferences = BaseApplication.getInstance()
                .getSharedPreferences(SP_REDBOMB_NUM, Context.MODE_PRIVATE);
        // The default here is "" rather than "0", so a caller that parses this as a number gets an
        // empty string before the first save.
        return mSharedPreferences.getString(myAccount, "");
    }

    /**
     * @param myAccount
     * @param boomNum
     */
    public static void setSpRedbombNum(String myAccount, String boomNum) {
        SharedPreferences mSharedPreferences = BaseApplication.getInstance()
                .getSharedPreferences(SP_REDBOMB_NUM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(myAccount, boomNum);
        editor.commit();
    }

    /**
     * Empties the whole SP_REDBOMB_NUM file, removing the stored count for every account, not just
     * one; the other preferences files are left untouched.
     */
    public static void clearRedbombNum() {
        SharedPreferences mSharedPreferences = BaseApplication.getInstance()
                .getSharedPreferences(SP_REDBOMB_NUM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.clear();
        editor.commit();
    }
}
