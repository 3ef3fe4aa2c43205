package com.priteria.im.model;

import com.priteria.baseim.model.UserInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat group: its id, name and members, read from one entry of the group list.
 */
public class GroupInfoEntity {
    public String cgid;
    public String name;
    public List<UserInfo> userInfos;

    /**
     * Reads "cgid", "name" and the "userInfos" array; a missing array leaves userInfos null.
     */
    public static GroupInfoEntity getInstanceFromJson(JSONObject json) {
        GroupInfoEntity group = new GroupInfoEntity();
        group.cgid = json.optString("cgid");
        group.name = json.optString("name");
        JSONArray users = json.optJSONArray("userInfos");
        if (users != null) {
            group.userInfos = new ArrayList<>();
            for (int i = 0; i < users.length(); i++) {
                group.userInfos.add(UserInfo.getInstanceFromJson(users.optJSONObject(i)));
            }
        }
        return group;
    }
}
