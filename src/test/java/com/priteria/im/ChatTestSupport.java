package com.priteria.im;

import android.os.Looper;

import com.priteria.baseim.BaseApplication;
import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.ContentUtils;
import com.priteria.baseim.utils.MsgCache;
import com.priteria.im.asynchttp.APIHttp;
import com.priteria.stubserver.StubServer;

import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.util.HashMap;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat tests: sign-in against the stub server, waiting for the app's threads, and a second client. */
public final class ChatTestSupport {
    private ChatTestSupport() {
    }

    /** Signs in on the chat server and keeps the user as the app does (MsgCache "user_info"). */
    public static UserInfo signIn(String phone, String password) throws Exception {
        StubServer.start();
        HashMap<String, String> values = new HashMap<>();
        values.put("phone", phone);
        values.put("password", password);
        JSONObject reply = new JSONObject(APIHttp.post("http://203.0.113.10:20030/user/loginByPassword", values).getData().toString());
        UserInfo user = UserInfo.getInstanceFromJson(reply.getJSONObject("user"));
        MsgCache.get(BaseApplication.getInstance()).put("user_info", user);
        return user;
    }

    /** Runs the main looper until the condition holds (30 s at most). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            assertTrue("timed out; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Another user's connection to the chat socket (signed-in user's notice/tzPoint). */
    public static final class Peer implements AutoCloseable {
        private final Socket socket;
        private final DataOutputStream out;
        private final DataInputStream in;

        public Peer(UserInfo server, String master) throws Exception {
            socket = new Socket(server.getNotice(), Integer.parseInt(server.getTzPoint()));
            socket.setSoTimeout(30000);
            out = new DataOutputStream(socket.getOutputStream());
            in = new DataInputStream(socket.getInputStream());
            out.write(ContentUtils.Register(master));
            read(1);
        }

        public void send(byte[] frame) throws Exception {
            out.write(frame);
        }

        /** The next frame of the given type (others, such as heartbeat acks, are skipped). */
        public JSONObject read(int type) throws Exception {
            while (true) {
                JSONObject frame = ContentUtils.readFrame(in);
                if (frame.getInt("type") == type) return frame;
            }
        }

        @Override
        public void close() throws Exception {
            socket.close();
        }
    }
}
