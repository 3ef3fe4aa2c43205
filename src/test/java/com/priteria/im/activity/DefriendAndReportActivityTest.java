/*
 * Opens the chat with Bo, goes through its info button to DefriendAndReportActivity, and clicks
 * the shield switch. After the click, FileUtils' defriend list must contain 1002, and a newly
 * opened settings screen must show the switch already on.
 */
package com.priteria.im.activity;

import com.priteria.im.ChatTestSupport;
import com.priteria.im.R;
import com.priteria.im.utils.FileUtils;
import com.priteria.im.view.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DefriendAndReportActivityTest {

    /** The chat's info button opens its settings, where the friend is shielded, and stays so. */
    @Test
    public void theChatsInfoShieldsTheFriend() throws Exception {
        IMChatActivity chat = ChatTestSupport.chatWith(ChatTestSupport.home("13800000001", "123456"), "Bo");
        chat.findViewById(R.id.chat_info).performClick();
        DefriendAndReportActivity info = ChatTestSupport.next(chat, DefriendAndReportActivity.class);
        SwitchButton shield = info.findViewById(R.id.shield);
        // The switch starts off, so one click turns shielding on rather than off.
        assertFalse(shield.isSwitchOpen());
        shield.performClick();
        assertTrue(Arrays.asList(FileUtils.getDeFriendsList(info)).contains("1002"));

        chat.findViewById(R.id.chat_info).performClick();
        // A newly built settings screen shows the switch on, so the shielded state outlives the
        // first screen.
        assertTrue(((SwitchButton) ChatTestSupport.next(chat, DefriendAndReportActivity.class).findViewById(R.id.shield)).isSwitchOpen());
    }
}
