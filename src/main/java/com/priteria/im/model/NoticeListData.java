package com.priteria.im.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the notices of a notice-list answer.
 */
public class NoticeListData {

    /**
     * One NoticeEntity per entry of the "data" array ("title", "image", "ctime"); none without it.
     */
    public static List<NoticeEntity> getNoticeList(JSONObject json) {
        List<NoticeEntity> list = new ArrayList<>();
        JSONArray array = json.optJSONArray("data");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            NoticeEntity notice = new NoticeEntity();
            notice.setTitle(item.optString("title"));
            notice.setImage(item.optString("image"));
            notice.setCtime(item.optString("ctime"));
            list.add(notice);
        }
        return list;
    }
}
