/*
 * Models a user parsed from three JSON shapes, each factory reading its own subset of keys with
 * optString and optInt, so a missing key yields an empty string or 0 instead of an exception.
 * Fields that a factory skips stay null or 0. The class is Serializable, so a whole object can be
 * stored and read back.
 */
package com.priteria.baseim.model;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A user: the signed-in account (kept in MsgCache under "user_info"), a friend, a designer or a
 * brand in the contact lists.
 */
public class UserInfo implements Serializable {
    /**
     * Fixed so that stored copies stay readable across builds; changing it makes earlier
     * serialized objects fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Public as well as behind getters; the factories assign them directly.
     */
    public String id;
    public String token;
    public String chatid;
    private String name;
    private String icon;
    private String phone;
    private String password;
    private String remark;
    private String number;
    private String info;
    private int sex;
    private int diamond;
    private int isFriends;
    private String uploadImgUrl;
    private String notice;
    private String tzPoint;
    private String noticeId;
    /**
     * These three are never read from JSON here; only their setters fill them.
     */
    private String initialLetter;
    private String brandType;
    private int brandId;

    /** The signed-in user or a friend as the chat server gives it. */
    public static UserInfo getInstanceFromJson(JSONObject json) {
        UserInfo user = new UserInfo();
        user.id = json.optString("id");
        user.token = json.optString("token");
        user.chatid = json.optString("chatid");
        user.name = json.optString("name");
        user.icon = json.optString("icon");
        user.phone = json.optString("phone");
        user.remark = json.optString("remark");
        user.number = json.optString("number");
        user.info = json.optString("info");
        // optInt gives 0 when the key is missing or not numeric; the integers are kept as the
        // server sends them.
        user.sex = json.optInt("sex");
        user.diamond = json.optInt("diamond");
        user.isFriends = json.optInt("isFriends");
        user.uploadImgUrl = json.optString("uploadImgUrl");
        // ImSocketService uses notice as the chat host and tzPoint as the port, so only a user
        // built by this factory carries both.
        user.notice = json.optString("notice");
        user.tzPoint = json.optString("tzPoint");
        user.noticeId = json.optString("noticeId");
        return user;
    }

    /** A friend in the shop's friend list. */
    public static UserInfo getmeneotimeInstanceFromJson(JSONObject json) {
        // Reads five keys only; token, chatid and the server fields stay null, and the ints stay
        // 0.
        UserInfo user = new UserInfo();
        user.id = json.optString("id");
        user.name = json.optString("name");
        user.icon = json.optString("icon");
        user.remark = json.optString("remark");
        user.phone = json.optString("phone");
        return user;
    }

    /** A designer or brand of subordinate/getAllByType (image, name). */
    public static UserInfo getDesignerOrBrandInstanceFromJson(JSONObject json) {
        UserInfo user = new UserInfo();
        user.id = json.optString("id");
        user.name = json.optString("name");
        // This payload names the picture "image", which is stored as icon.
        user.icon = json.optString("image");
        return user;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getToken() { return token; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIcon() { return icon; }
    public String getPhone() { return phone; }
    public void setPassword(String password) { this.password = password; }
    public String getRemark() { return remark; }
    public String getNumber() { return number; }
    public String getInfo() { return info; }
    public int getSex() { return sex; }
    public int getDiamond() { return diamond; }
    public int getIsFriends() { return isFriends; }
    public String getUploadImgUrl() { return uploadImgUrl; }
    public String getNotice() { return notice; }
    public String getTzPoint() { return tzPoint; }
    public String getNoticeId() { return noticeId; }
    public String getInitialLetter() { return initialLetter; }
    public void setInitialLetter(String initialLetter) { this.initialLetter = initialLetter; }
    public String getBrandType() { return brandType; }
    public void setBrandType(String brandType) { this.brandType = brandType; }
    public int getBrandId() { return brandId; }
    public void setBrandId(int brandId) { this.brandId = brandId; }

    @Override
    public String toString() {
        // Prints id, name and icon only, so token, phone and password stay out of logs.
        return "UserInfo{id=" + id + ", name=" + name + ", icon=" + icon + "}";
    }
}
