/*
 * Writes register, chat and logout frames from ContentUtils into one buffer, then reads them back
 * with readFrame in the same order. Each frame is a four-byte big-endian length followed by JSON,
 * and types 1, 3 and 5 mark the three kinds. The chat frame carries the ChatMessage as JSON, which
 * makes a round trip through IMChatManager.
 */
package com.priteria.baseim.utils;

import com.priteria.baseim.manager.IMChatManager;
import com.priteria.baseim.model.ChatMessage;

import org.json.JSONObject;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;

import static org.junit.Assert.assertEquals;

public class ChatFrameTest {

    @Test
    public void framesAreLengthPrefixedJsonAndReadBackInOrder() throws Exception {
        ChatMessage msg = new ChatMessage();
        msg.setFromuser("1");
        msg.setTouser("11");
        msg.setType("friend");
        // Non-ASCII text and quotes check that the content survives JSON escaping and byte-length
        // counting.
        msg.setContent("价格 ok? \"quoted\"");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] register = ContentUtils.Register("1");
        out.write(register);
        out.write(ContentUtils.Chat("1", IMChatManager.toJson(msg)));
        out.write(ContentUtils.Logout("1"));
        // The first four bytes, read big-endian, equal the frame's length minus those four bytes.
        assertEquals(register.length - 4, ((register[0] & 0xff) << 24) | ((register[1] & 0xff) << 16) | ((register[2] & 0xff) << 8) | (register[3] & 0xff));

        DataInputStream in = new DataInputStream(new ByteArrayInputStream(out.toByteArray()));
        assertEquals(1, ContentUtils.readFrame(in).getInt("type"));
        JSONObject chat = ContentUtils.readFrame(in);
        assertEquals(3, chat.getInt("type"));
        // The second argument names the local user, who becomes master; peer then gives the other
        // side, "1".
        ChatMessage back = IMChatManager.fromJson(chat.getJSONObject("message"), "11");
        assertEquals("价格 ok? \"quoted\"", back.getContent());
        assertEquals("1", IMChatManager.peer("11", back));
        assertEquals("11", back.getMaster());
        JSONObject logout = ContentUtils.readFrame(in);
        assertEquals(5, logout.getInt("type"));
        assertEquals("1", logout.getString("master"));
        // End of stream right after the three frames shows that readFrame consumes exactly each
        // frame's length.
        assertEquals(-1, in.read());
    }
}
