/*
 * Exercises the user profile reached by tapping a chat's title: adding a stranger, deleting them,
 * and blocking a contact. open builds the profile and waits for it to load. menu drives the
 * overflow, its confirm dialog and the resulting toast. isFriends asks the server directly for the
 * friend flag. Each UI step is therefore checked against server state, and the block is also
 * checked in the local blacklist.
 */
package com.priteria.im.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.priteria.baseim.BaseApplication;
import com.priteria.baseim.manager.DBManager;
import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.screen.User;
import com.priteria.baseim.utils.ContentUtils;
import com.priteria.im.ChatTestSupport;
import com.priteria.im.MainActivity;
import com.priteria.im.R;
import com.priteria.im.asynchttp.APIHttp;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import static org.robolectric.Shadows.shadowOf;

import java.util.HashMap;

import static com.priteria.im.ChatTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    /** The name in the chat's title opens the user's page once it has loaded. */
    private static UserInfoActivity open(IMChatActivity chat, final int shown) throws Exception {
        // The profile is built from the chat's next started intent and awaited until its container
        // shows. The view passed as shown tells which kind of page loaded: add-friend for a
        // stranger, send-message for a friend.
        chat.findViewById(R.id.chat_title).performClick();
        final UserInfoActivity profile = ChatTestSupport.next(chat, UserInfoActivity.class);
        await(() -> profile.findViewById(R.id.container).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, profile.findViewById(shown).getVisibility());
        return profile;
    }

    /**
     * Posts the signed-in token and a uid to the profile endpoint and reads user.isFriends from
     * the returned data. The tests read 1 as friends and 0 as not.
     */
    private static int isFriends(UserInfo me, String uid) throws Exception {
        HashMap<String, String> values = new HashMap<>();
        values.put("token", me.getToken());
        values.put("uid", uid);
        return new JSONObject(APIHttp.post("https://203.0.113.1:20030/user/loadOtherUserInfo", values).getData().toString())
                .getJSONObject("user").getInt("isFriends");
    }

    /**
     * The popup and the dialog are each looked up as the latest one shown, so the menu click, item
     * click and positive-button click must happen in this order. Completion is the given toast
     * text becoming the latest.
     */
    private static void menu(UserInfoActivity profile, int item, final String done) throws Exception {
        profile.findViewById(R.id.ivmenu).performClick();
        PopupWindow popup = shadowOf(profile.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(item).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> done.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A stranger's message at home opens their chat; there their page adds and deletes them; a contact's page blocks them. */
    @Test
    public void addDeleteAndBlockFriends() throws Exception {
        MainActivity home = ChatTestSupport.home("13800000002", "abcdef");
        UserInfo me = BaseApplication.getUserInfo();
        // The peer only delivers one message, so the stranger appears in the home list. It is
        // closed before the chat is opened.
        try (ChatTestSupport.Peer cy = new ChatTestSupport.Peer(me, "1003")) {
            cy.send(ContentUtils.Chat("1003", new JSONObject().put("touser", "1002").put("type", "friend")
                    .put("fromusernick", "Cy").put("content", "Hi Bo").put("contenttype", "txt")));
            ChatTestSupport.clickRow((ListView) home.findViewById(R.id.listView), "Cy");
        }
        IMChatActivity chat = ChatTestSupport.next(home, IMChatActivity.class);

        UserInfoActivity stranger = open(chat, R.id.addFriend);
        assertEquals("Cy", ((TextView) stranger.findViewById(R.id.username)).getText().toString());
        stranger.findViewById(R.id.addFriend).performClick();
        await(() -> "已发送".equals(ShadowToast.getTextOfLatestToast()));
        // After the request toast, the server already reports the pair as friends.
        assertEquals(1, isFriends(me, "1003"));

        // The same chat now opens a friend's page, whose menu deletes the friend and brings the
        // flag back to 0.
        menu(open(chat, R.id.sendMsg), R.id.delete, "删除成功");
        assertEquals(0, isFriends(me, "1003"));

        // Blocking goes through another contact's chat. Afterwards that user is no friend on the
        // server, and the pair of the signed-in id and the blocked id is in the local blacklist.
        menu(open(ChatTestSupport.chatWith(home, "Ann"), R.id.sendMsg), R.id.block, "拉黑成功");
        assertEquals(0, isFriends(me, "1001"));
        assertTrue(DBManager.getInstance().getBlacklist().isExist(new User("1002", "1001")));
    }
}
