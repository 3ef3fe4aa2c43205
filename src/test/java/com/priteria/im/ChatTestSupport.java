package com.priteria.im;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.priteria.baseim.BaseApplication;
import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.service.miyou.ImSocketService;
import com.priteria.baseim.utils.ContentUtils;
import com.priteria.baseim.utils.MsgCache;
import com.priteria.im.activity.IMChatActivity;
import com.priteria.im.activity.LoginActivity;
import com.priteria.im.asynchttp.APIHttp;
import com.priteria.im.contacts.ContactsActivity;
import com.priteria.stubserver.StubServer;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.util.HashMap;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat tests: the module's start up to its home, sign-in against the stub server, waiting for the app's threads, and a second client. */
public final class ChatTestSupport {
    private ChatTestSupport() {
    }

    /** Signs in on the chat server and keeps the user as the app does (MsgCache "user_info"). */
    public static UserInfo signIn(String phone, String password) throws Exception {
        StubServer.start();
        HashMap<String, String> values = new HashMap<>();
        values.put("phone", phone);
        values.put("password", password);
        JSONObject reply = new JSONObject(APIHttp.post("https://203.0.113.10:20030/user/loginByPassword", values).getData().toString());
        UserInfo user = UserInfo.getInstanceFromJson(reply.getJSONObject("user"));
        MsgCache.get(BaseApplication.getInstance()).put("user_info", user);
        return user;
    }

    /** Signs in through the module's start (LoginActivity) and opens its home, the chat connection that sign-in starts running. */
    public static MainActivity home(String phone, String password) throws Exception {
        StubServer.start();
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_login_username)).setText(phone);
        ((EditText) login.findViewById(R.id.ed_login_password)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
        await(login::isFinishing);
        Robolectric.buildService(ImSocketService.class, shadowOf(login.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        return next(login, MainActivity.class);
    }

    /** The screen that the last click opened, started. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        await(() -> true);
        return screen;
    }

    /** From the home: contacts, the friend's row there, and the chat that opens with the picked friend. */
    public static IMChatActivity chatWith(MainActivity home, String name) throws Exception {
        home.findViewById(R.id.home_contacts).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class, pick.intent).setup().get();
        clickRow((ListView) contacts.findViewById(R.id.list), name);
        assertTrue(contacts.isFinishing());
        shadowOf(home).receiveResult(pick.intent, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        return next(home, IMChatActivity.class);
    }

    /** Clicks the list's row that shows the text, once there is one. */
    public static void clickRow(final ListView list, final String text) throws Exception {
        await(() -> row(list, text) != null);
        View row = row(list, text);
        list.performItemClick(row, list.getPositionForView(row), 0);
        await(() -> true);
    }

    /** The list's row that shows the text, or null. */
    public static View row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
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
