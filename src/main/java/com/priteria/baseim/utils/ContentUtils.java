package com.priteria.baseim.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

/**
 * Frames of the push socket: a 4-byte big-endian length, then UTF-8 JSON {"type", "master"}
 * (1 register, 2 heartbeat, 5 logout).
 */
public class ContentUtils {
    public static byte[] Register(String master) throws JSONException, UnsupportedEncodingException {
        return frame(1, master);
    }

    public static byte[] PushHeartbeat(String master) throws JSONException, UnsupportedEncodingException {
        return frame(2, master);
    }

    public static byte[] Logout(String master) throws JSONException, UnsupportedEncodingException {
        return frame(5, master);
    }

    private static byte[] frame(int type, String master) throws JSONException, UnsupportedEncodingException {
        byte[] json = new JSONObject().put("type", type).put("master", master).toString().getBytes("UTF-8");
        return ByteBuffer.allocate(4 + json.length).putInt(json.length).put(json).array();
    }
}
