/*
 * Talks to the stub backend over real HTTP. post form-encodes key/value pairs, sends them under
 * the server's app/ prefix and parses the reply as one JSON object; StubAreasTest reuses it. The
 * tests here check sign-in by password and by code. They also check that following a user changes
 * counts and notices that later reads see, and that a seeded goods picture is served as PNG bytes.
 */
package com.priteria.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The backend stand-in at HTTP level: sign-in, a relation that a later read sees, and a seeded picture. */
public class StubServerTest {

    /** Form POST to an endpoint under a prefix, as the app's base URLs have one. */
    static JsonObject post(String path, String... kv) throws Exception {
        // kv alternates keys and values, so an odd count throws on the last key. Only values are
        // URL-encoded; keys are sent as given.
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2)
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        // The path is appended directly after start()'s result and "app/", so that result must end
        // with a slash.
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.start() + "app/" + path).openConnection();
        // Turning on output makes HttpURLConnection send a POST carrying the body written below.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for a status of 400 or above, so endpoints must answer with a
        // success status. The \A delimiter reads the whole body as one token.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return JsonParser.parseString(s.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    @Test
    public void signInWithPasswordOrCodeGivesUserAndToken() throws Exception {
        JsonObject wrong = post("user/loginByPassword", "phone", "13800000001", "password", "nope");
        assertFalse(wrong.get("success").getAsBoolean());
        // A failed sign-in still returns JSON, with success false and a non-empty msg.
        assertFalse(wrong.get("msg").getAsString().isEmpty());

        JsonObject right = post("user/loginByPassword", "phone", "13800000001", "password", "123456");
        assertTrue(right.get("success").getAsBoolean());
        assertEquals("tk-ann-1", right.getAsJsonObject("user").get("token").getAsString());
        // The returned user carries the token but not the password.
        assertFalse(right.getAsJsonObject("user").has("password"));

        // The code from createAuthCode is sent on the same endpoint in place of the password.
        String code = post("user/createAuthCode", "phone", "13800000002").get("data").getAsString();
        JsonObject byCode = post("user/loginByPassword", "phone", "13800000002", "code", code);
        assertEquals("Bo", byCode.getAsJsonObject("user").get("name").getAsString());
    }

    @Test
    public void focusChangesCountsAndNoticesThatLaterReadsSee() throws Exception {
        int fans = post("user/load", "token", "tk-ann-1", "uid", "1003").getAsJsonObject("data").get("fansNum").getAsInt();
        // Type 5 with thirdId 1003 follows user 1003. A second add of the same pair fails, so
        // follows are not duplicated.
        assertTrue(post("focusfans/add", "token", "tk-ann-1", "type", "5", "thirdId", "1003").get("success").getAsBoolean());
        assertFalse(post("focusfans/add", "token", "tk-ann-1", "type", "5", "thirdId", "1003").get("success").getAsBoolean());
        assertEquals(fans + 1, post("user/load", "token", "tk-ann-1", "uid", "1003").getAsJsonObject("data").get("fansNum").getAsInt());
        // The followed user, signed in as tk-cy-3, now has one follower notice.
        assertEquals(1, post("fashionCircle/getSeriousCount", "token", "tk-cy-3").getAsJsonObject("data").get("focusFansCount").getAsInt());

        post("focusfans/delete", "token", "tk-ann-1", "type", "5", "thirdId", "1003");
        assertEquals(fans, post("user/load", "token", "tk-ann-1", "uid", "1003").getAsJsonObject("data").get("fansNum").getAsInt());
        // Without a token the server answers with code 99 instead of doing the follow.
        assertEquals(99, post("focusfans/add", "type", "5", "thirdId", "1003").get("code").getAsInt());
    }

    @Test
    public void aSeededGoodsPictureIsServedAsAPng() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.start() + "files/g101.png").openConnection();
        assertEquals(200, c.getResponseCode());
        assertEquals("image/png", c.getContentType());
        try (InputStream in = c.getInputStream()) {
            // A PNG starts with byte 0x89 then "PNG". ISO-8859-1 maps each byte to one char, so
            // the check compares bytes exactly.
            assertEquals("\u0089PNG", new String(in.readNBytes(4), StandardCharsets.ISO_8859_1));
        }
    }
}
