/*
 * Opens the group list from the home and picks a group row, checking that the chat it opens is a
 * group chat for id 201 without the chat_info view. It then sends a text that a Peer for member
 * 1002 must receive with the group id as recipient.
 */
package com.priteria.im.fragment;

import android.widget.EditText;
import android.widget.ListView;
import android.view.View;

import com.priteria.baseim.BaseApplication;
import com.priteria.im.ChatTestSupport;
import com.priteria.im.MainActivity;
import com.priteria.im.R;
import com.priteria.im.activity.IMChatActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.priteria.im.ChatTestSupport.await;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GroupListFragmentTest {

    /** From the home: the group list, a group's chat, and a message that reaches the members. */
    @Test
    public void aGroupOpensItsChatAndMessagesReachTheMembers() throws Exception {
        MainActivity home = ChatTestSupport.home("13800000001", "123456");
        home.findViewById(R.id.home_groups).performClick();
        // The fragment is only found in the container once its transaction has run after the
        // click, so it is awaited rather than read at once.
        await(() -> home.getSupportFragmentManager().findFragmentById(R.id.message_container) instanceof GroupListFragment);
        GroupListFragment groups = (GroupListFragment) home.getSupportFragmentManager().findFragmentById(R.id.message_container);
        ChatTestSupport.clickRow((ListView) groups.getView().findViewById(R.id.listView), "Linen club");
        IMChatActivity chat = ChatTestSupport.next(home, IMChatActivity.class);
        assertEquals("group", chat.getIntent().getStringExtra("type"));
        assertEquals("201", chat.getIntent().getStringExtra("id"));
        // A group chat hides chat_info.
        assertEquals(View.GONE, chat.findViewById(R.id.chat_info).getVisibility());

        try (ChatTestSupport.Peer bo = new ChatTestSupport.Peer(BaseApplication.getUserInfo(), "1002")) {
            ((EditText) chat.findViewById(R.id.chat_input)).setText("Hello club");
            chat.findViewById(R.id.chat_send).performClick();
            // touser carries the group id 201, not a user id, and the peer still receives the
            // message as a member.
            JSONObject got = bo.read(3).getJSONObject("message");
            assertEquals("201", got.getString("touser"));
            assertEquals("Hello club", got.getString("content"));
        }
    }
}
