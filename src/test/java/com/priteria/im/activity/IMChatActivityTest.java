/*
 * Drives the chat screen under Robolectric in two independent tests. The first signs in through
 * the home screen, opens a contact's chat and trades one text each way with a Peer opened for user
 * 1002, then checks the chat list, the local database and the home's recent rows. The second skips
 * sign-in by caching a user in MsgCache and starting ImSocketService by hand. It then opens a chat
 * straight from an intent and checks that a send while disconnected changes nothing.
 */
package com.priteria.im.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.priteria.baseim.BaseApplication;
import com.priteria.baseim.manager.DBManager;
import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.service.miyou.ImSocketService;
import com.priteria.baseim.utils.ContentUtils;
import com.priteria.baseim.utils.MsgCache;
import com.priteria.im.ChatTestSupport;
import com.priteria.im.MainActivity;
import com.priteria.im.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.priteria.im.ChatTestSupport.await;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class IMChatActivityTest {

    /** From the home: a contact picked under contacts, whose chat goes both ways, is kept in the history and listed at home. */
    @Test
    public void aPickedContactsChatGoesBothWaysAndIsKeptInTheHistory() throws Exception {
        MainActivity home = ChatTestSupport.home("13800000001", "123456");
        UserInfo me = BaseApplication.getUserInfo();
        // The Peer is closed by try-with-resources when the block ends, even if an assertion
        // fails, so it does not outlive the test.
        try (ChatTestSupport.Peer bo = new ChatTestSupport.Peer(me, "1002")) {
            IMChatActivity chat = ChatTestSupport.chatWith(home, "Bo");
            assertEquals("Bo", ((TextView) chat.findViewById(R.id.chat_title)).getText().toString());
            // The incoming message is addressed to 1001, the signed-in user's id as the later
            // sends and queries show, so it lands in this open chat and the list holds exactly one
            // row.
            bo.send(ContentUtils.Chat("1002", new JSONObject().put("touser", "1001").put("type", "friend")
                    .put("fromusernick", "Bo").put("content", "Welcome").put("contenttype", "txt")));
            final ListView list = chat.findViewById(R.id.chat_list);
            await(() -> list.getAdapter().getCount() == 1);

            ((EditText) chat.findViewById(R.id.chat_input)).setText("Is the linen shirt in M?");
            chat.findViewById(R.id.chat_send).performClick();
            // What the app sent reaches the peer wrapped under "message", with fromuser set to the
            // sender's id rather than the peer's.
            JSONObject got = bo.read(3).getJSONObject("message");
            assertEquals("1001", got.getString("fromuser"));
            assertEquals("Is the linen shirt in M?", got.getString("content"));
            // The sent text adds a second row, after the received one.
            await(() -> list.getAdapter().getCount() == 2);
            // Both directions must be stored: the first saved message of the 1001/friend/1002
            // conversation is the received one. The recents of 1001 lead with the peer's nickname,
            // which the home list must also show.
            assertEquals("Welcome", DBManager.getInstance().getMessages("1001", "friend", "1002").get(0).getContent());
            assertEquals("Bo", DBManager.getInstance().getRecents("1001").get(0).getNickname());
            await(() -> ChatTestSupport.row((ListView) home.findViewById(R.id.listView), "Bo") != null);
        }
    }

    /** While the chat connection is down (its server can't be reached, so it keeps reconnecting), a sent text stays in the input and out of the history. */
    @Test
    public void aTextSentWhileTheConnectionIsDownStaysInTheInput() throws Exception {
        // The cached user under "user_info" stands in for a sign-in, so no stub server is started
        // in this test.
        MsgCache.get(BaseApplication.getInstance()).put("user_info", UserInfo.getInstanceFromJson(new JSONObject()
                .put("id", "1001").put("token", "t").put("name", "Ann").put("notice", "127.0.0.1").put("tzPoint", "1")));
        // The service is started with flags 0 and start id 1, so it tries to connect while nothing
        // answers; this is the down connection the test needs.
        Robolectric.buildService(ImSocketService.class).create().startCommand(0, 1);
        // The chat is opened from its extras (owner, type, peer id, title) rather than through the
        // home.
        IMChatActivity chat = Robolectric.buildActivity(IMChatActivity.class, new Intent().putExtra("master", "1001")
                .putExtra("type", "friend").putExtra("id", "1003").putExtra("name", "Cy")).setup().get();
        ((EditText) chat.findViewById(R.id.chat_input)).setText("Still there?");
        chat.findViewById(R.id.chat_send).performClick();
        // The input still holds the text and nothing is stored for 1003, so a failed send loses
        // nothing and leaves no history.
        assertEquals("Still there?", ((EditText) chat.findViewById(R.id.chat_input)).getText().toString());
        assertEquals(0, DBManager.getInstance().getMessages("1001", "friend", "1003").size());
    }
}
