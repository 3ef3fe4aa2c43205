package com.priteria.meneotime.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Frames sent to the live-room chat server: a 4-byte big-endian length, then that many bytes
 * of UTF-8 JSON {"type": n, "master": user id, "roomId": room id[, "content": text]}.
 * Types: 1 enter, 2 leave, 3 heartbeat, 4 chat, 5 like (the server answers with the same
 * numbers in its frames' "type").
 */
public class ContentUtils {

    public static byte[] sendInRequest(String master, String roomId) throws JSONException {
        return frame(request(1, master, roomId));
    }

    public static byte[] sendOutRequest(String master, String roomId) throws JSONException {
        return frame(request(2, master, roomId));
    }

    public static byte[] sendConnectRequest(String master, String roomId) throws JSONException {
        return frame(request(3, master, roomId));
    }

    public static byte[] sendChatRequest(String master, String roomId, String content) throws JSONException {
        return frame(request(4, master, roomId).put("content", content));
    }

    public static byte[] sendZanRequest(String master, String roomId) throws JSONException {
        return frame(request(5, master, roomId));
    }

    private static JSONObject request(int type, String master, String roomId) throws JSONException {
        return new JSONObject().put("type", type).put("master", master).put("roomId", roomId);
    }

    private static byte[] frame(JSONObject json) {
        byte[] body = json.toString().getBytes(Charset.forName("UTF-8"));
        return ByteBuffer.allocate(4 + body.length).putInt(body.length).put(body).array();
    }
}
