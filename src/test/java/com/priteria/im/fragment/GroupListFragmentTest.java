package com.priteria.im.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ListView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.service.miyou.ImSocketService;
import com.priteria.im.ChatTestSupport;
import com.priteria.im.R;
import com.priteria.im.activity.IMChatActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import static com.priteria.im.ChatTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GroupListFragmentTest {

    @Test
    public void aGroupOpensItsChatAndMessagesReachTheMembers() throws Exception {
        UserInfo me = ChatTestSupport.signIn("13800000001", "123456");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GroupListFragment fragment = new GroupListFragment();
        Bundle args = new Bundle();
        args.putString("uid", me.getId());
        args.putString("token", me.getToken());
        args.putInt("type", 0);
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final ListView list = fragment.getView().findViewById(R.id.listView);
        await(() -> list.getAdapter().getCount() == 1);

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals("group", open.getStringExtra("type"));
        assertEquals("201", open.getStringExtra("id"));

        try (ChatTestSupport.Peer bo = new ChatTestSupport.Peer(me, "1002")) {
            IMChatActivity chat = Robolectric.buildActivity(IMChatActivity.class, open).setup().get();
            ServiceController<ImSocketService> service = Robolectric.buildService(ImSocketService.class,
                    shadowOf(host.getApplication()).getNextStartedService()).create().startCommand(0, 1);
            try {
                ((EditText) chat.findViewById(R.id.chat_input)).setText("Hello club");
                chat.findViewById(R.id.chat_send).performClick();
                JSONObject got = bo.read(3).getJSONObject("message");
                assertEquals("201", got.getString("touser"));
                assertEquals("Hello club", got.getString("content"));
            } finally {
                service.destroy();
            }
        }
    }
}
