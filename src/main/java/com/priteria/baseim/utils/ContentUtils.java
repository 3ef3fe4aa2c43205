/*
 * Builds and reads length-prefixed JSON frames. Each writer puts a type code and the master id in
 * a JSONObject, and the private frame methods encode it as UTF-8 behind a 4-byte length. readFrame
 * reverses this on a stream, so both directions use the same big-endian layout.
 */
package com.priteria.baseim.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

/**
 * Frames of the push socket: a 4-byte big-endian length, then UTF-8 JSON {"type", "master"}
 * (1 register, 2 heartbeat, 3 chat message, 5 logout).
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

    /** A chat message (type 3) from master; its "message" is ChatMessage's JSON. */
    public static byte[] Chat(String master, JSONObject message) throws JSONException, UnsupportedEncodingException {
        // Same frame as the others plus a "message" entry, nested as a JSON object rather than a
        // string.
        return frame(new JSONObject().put("type", 3).put("master", master).put("message", message));
    }

    /** Reads one frame. */
    public static JSONObject readFrame(DataInputStream in) throws IOException, JSONException {
        // readInt is big-endian, matching ByteBuffer's default order in frame; readFully blocks
        // until every byte has arrived or throws EOFException.
        byte[] json = new byte[in.readInt()];
        in.readFully(json);
        return new JSONObject(new String(json, "UTF-8"));
    }

    private static byte[] frame(int type, String master) throws JSONException, UnsupportedEncodingException {
        return frame(new JSONObject().put("type", type).put("master", master));
    }

    private static byte[] frame(JSONObject frame) throws UnsupportedEncodingException {
        byte[] json = frame.toString().getBytes("UTF-8");
        // The prefix counts UTF-8 bytes, not characters: 20 bytes of JSON give a 24-byte array
        // that starts 0, 0, 0, 20.
        return ByteBuffer.allocate(4 + json.length).putInt(json.length).put(json).array();
    }
}
