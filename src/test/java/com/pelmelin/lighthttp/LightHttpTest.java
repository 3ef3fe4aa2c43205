/*
 * Starts an HTTP server on a free local port, points the "meneotime.server" property at it, and
 * sends a form POST through LightHttp. The server's handler records the request URI and body and
 * answers with fixed JSON. The test then checks three things: the cached user's token was appended
 * as a query parameter, the form map was encoded into the body, and the reply was parsed into the
 * callback's Reply type.
 */
package com.pelmelin.lighthttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.pelmelin.lighthttp.model.Response;
import com.pelmelin.lighthttp.reqbody.FormRequestParameter;
import com.pelmelin.lighthttp.reqheader.PostRequest;
import com.priteria.baseim.BaseApplication;
import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.MsgCache;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class LightHttpTest {
    /** The reply type a caller names. */
    public static class Reply {
        boolean success;
        String msg;
    }

    @Test
    public void formPostCarriesTokenAndIsParsedIntoCallbackType() throws Exception {
        // Index 0 holds the request URI and index 1 the raw body; an array lets the handler lambda
        // write them.
        final String[] seen = new String[2];
        // Port 0 lets the system pick a free port, which is read back through getAddress when the
        // property is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen[0] = exchange.getRequestURI().toString();
            // The "\\A" delimiter makes next() return the whole body as one token.
            seen[1] = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            byte[] body = "{\"success\":true,\"msg\":\"ok\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The previous value is kept so the finally block can restore it, or clear it if it was
        // unset.
        String old = System.getProperty("meneotime.server");
        System.setProperty("meneotime.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            UserInfo user = new UserInfo();
            user.token = "tk1";
            // The token sent with the request comes from this cached user, so the expected URI
            // ends in token=tk1.
            MsgCache.get(BaseApplication.getInstance()).put("user_info", user);
            final Reply[] got = new Reply[1];
            // Set in onComplete and used to end the polling loop below.
            final boolean[] company = new boolean[1];
            LightHttp.create(PostRequest.create("focusfans/add"))
                    .params(FormRequestParameter.create().addMap(Collections.singletonMap("thirdId", "7")))
                    .callback(new Response<Reply>() {
                        @Override
                        public void onSuccess(Reply reply) {
                            got[0] = reply;
                        }

                        @Override
                        public void onComplete() {
                            company[0] = true;
                        }
                    }).async();
            // About 5 s of 10 ms waits; each wait idles the main looper so the callbacks can be
            // delivered.
            for (int i = 0; i < 500 && !company[0]; i++) {
                Thread.sleep(10);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("/focusfans/add?token=tk1", seen[0]);
            assertEquals("thirdId=7", seen[1]);
            assertTrue(got[0].success);
            assertEquals("ok", got[0].msg);
        } finally {
            if (old == null) {
                System.clearProperty("meneotime.server");
            } else {
                System.setProperty("meneotime.server", old);
            }
            server.stop(0);
        }
    }
}
