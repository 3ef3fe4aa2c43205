/*
 * Signs in through the chat module's LoginActivity, opens the chat with Bo from contacts, sends a
 * message, and waits for its row in the chat list. A long click on that row starts
 * ChatCollectInfoActivity, whose title, content, user name and collect time are then checked.
 */
package com.priteria.im.activity;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.priteria.im.ChatTestSupport;
import com.priteria.im.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.priteria.im.ChatTestSupport.await;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ChatCollectInfoActivityTest {

    /** A long press on a message of a chat shows the message's details. */
    @Test
    public void aLongPressOnAMessageShowsItsDetails() throws Exception {
        IMChatActivity chat = ChatTestSupport.chatWith(ChatTestSupport.home("13800000001", "123456"), "Bo");
        ((EditText) chat.findViewById(R.id.chat_input)).setText("Is the linen shirt in M?");
        chat.findViewById(R.id.chat_send).performClick();
        final ListView list = chat.findViewById(R.id.chat_list);
        // The send completes asynchronously, so the row must be awaited before it can be pressed.
        await(() -> ChatTestSupport.row(list, "Is the linen shirt in M?") != null);

        ChatTestSupport.row(list, "Is the linen shirt in M?").performLongClick();
        // next asserts that the long click started this activity, then builds the activity from
        // that intent.
        ChatCollectInfoActivity details = ChatTestSupport.next(chat, ChatCollectInfoActivity.class);
        assertEquals("详情", ((TextView) details.findViewById(R.id.title)).getText().toString());
        assertEquals("Is the linen shirt in M?", ((TextView) details.findViewById(R.id.content)).getText().toString());
        assertEquals("Bo", ((TextView) details.findViewById(R.id.userName)).getText().toString());
        // The expected collect-time label right after the press.
        assertEquals("收藏于刚刚", ((TextView) details.findViewById(R.id.collectTime)).getText().toString());
    }
}
