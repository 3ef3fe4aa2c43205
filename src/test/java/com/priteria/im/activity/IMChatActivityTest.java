package com.priteria.im.activity;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.priteria.baseim.manager.DBManager;
import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.service.miyou.ImSocketService;
import com.priteria.baseim.utils.ContentUtils;
import com.priteria.im.ChatTestSupport;
import com.priteria.im.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import static com.priteria.im.ChatTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IMChatActivityTest {

    /** As ShopMainActivity's chat button calls it: a "friend" chat with the shop's id. */
    @Test
    public void chatWithAShopGoesBothWaysAndIsKeptInTheHistory() throws Exception {
        UserInfo me = ChatTestSupport.signIn("13800000001", "123456");
        Application app = RuntimeEnvironment.getApplication();
        try (ChatTestSupport.Peer shop = new ChatTestSupport.Peer(me, "11")) {
            shop.send(ContentUtils.Chat("11", new JSONObject().put("touser", "1001").put("type", "friend")
                    .put("fromusernick", "North Store").put("content", "Welcome").put("contenttype", "txt")));

            IMChatActivity.startChat(app, me.getId(), me.getIcon(), "friend", "11", "North Store", "");
            IMChatActivity chat = Robolectric.buildActivity(IMChatActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            Intent started = shadowOf(app).getNextStartedService();
            assertEquals(ImSocketService.class.getName(), started.getComponent().getClassName());
            ServiceController<ImSocketService> service = Robolectric.buildService(ImSocketService.class, started).create().startCommand(0, 1);
            try {
                final ListView list = chat.findViewById(R.id.chat_list);
                await(() -> list.getAdapter().getCount() == 1);

                ((EditText) chat.findViewById(R.id.chat_input)).setText("Is the linen shirt in M?");
                chat.findViewById(R.id.chat_send).performClick();
                JSONObject got = shop.read(3).getJSONObject("message");
                assertEquals("1001", got.getString("fromuser"));
                assertEquals("Is the linen shirt in M?", got.getString("content"));
                await(() -> list.getAdapter().getCount() == 2);
                assertEquals("Welcome", DBManager.getInstance().getMessages("1001", "friend", "11").get(0).getContent());
                assertEquals("North Store", DBManager.getInstance().getRecents("1001").get(0).getNickname());
            } finally {
                service.destroy();
            }
        }
    }
}
