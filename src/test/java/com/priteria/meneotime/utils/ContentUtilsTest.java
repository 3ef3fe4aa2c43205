/*
 * Checks the byte frames ContentUtils builds for room messages: a four-byte length prefix, then
 * UTF-8 JSON whose type field is 4 for a chat message and 1 for the sendInRequest frame.
 */
package com.priteria.meneotime.utils;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public class ContentUtilsTest {

    /** A chat frame is a big-endian length, then exactly that many bytes of UTF-8 JSON. */
    @Test
    public void chatFrameCarriesLengthAndJson() throws Exception {
        byte[] frame = ContentUtils.sendChatRequest("7", "12", "你好");
        ByteBuffer buffer = ByteBuffer.wrap(frame);
        // ByteBuffer reads big-endian by default, so this takes the first four bytes as the
        // length.
        int length = buffer.getInt();
        // The prefix counts only the JSON bytes, not its own four.
        assertEquals(frame.length - 4, length);
        // The Chinese content makes the byte count differ from the char count, so a prefix counted
        // in chars would cut the JSON short.
        JSONObject json = new JSONObject(new String(frame, 4, length, Charset.forName("UTF-8")));
        assertEquals(4, json.getInt("type"));
        assertEquals("7", json.getString("master"));
        assertEquals("12", json.getString("roomId"));
        assertEquals("你好", json.getString("content"));
        // Builds the frame twice: once for its bytes and once for its length. Only the type field
        // of this frame is checked.
        assertEquals(1, new JSONObject(new String(ContentUtils.sendInRequest("7", "12"), 4,
                ContentUtils.sendInRequest("7", "12").length - 4, Charset.forName("UTF-8"))).getInt("type"));
    }
}
