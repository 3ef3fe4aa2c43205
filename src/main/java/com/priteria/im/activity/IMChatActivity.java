/*
 * Runs one conversation. onCreate reads the ids from the intent, wires the buttons, registers for
 * new-message broadcasts, starts ImSocketService and loads the history from DBManager. Sending
 * builds a text ChatMessage, passes it to ImSocketService.send and stores it through IMChatManager
 * only if that call succeeds. load rebuilds the list at start and on every ACTION_NEW_MESSAGE
 * broadcast; messages is the one list that both the adapter and the long-press handler read.
 */
package com.priteria.im.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.priteria.baseim.manager.DBManager;
import com.priteria.baseim.manager.IMChatManager;
import com.priteria.baseim.model.ChatMessage;
import com.priteria.baseim.service.miyou.ImSocketService;
import com.priteria.baseim.utils.CommonUtil;
import com.priteria.baseim.utils.ToastUtils;
import com.priteria.im.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A conversation with a user ("friend") or a group ("group"): its history from the device and a
 * text input whose messages go out over ImSocketService's connection. With a user, the title opens
 * their page and the title bar's info button the chat's settings; a long press shows a message's details.
 */
public class IMChatActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Own user id; when the intent has none, the signed-in user's id is used.
     */
    private String master;
    private String myIcon;
    private String type;
    /**
     * Id of the other user or of the group, depending on type.
     */
    private String peer;
    private String peerName;
    private EditText input;
    private ListView listView;
    private final List<ChatMessage> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    /**
     * Reloads the whole history on each broadcast instead of appending a single message.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            load();
        }
    };

    /** Opens the chat of myId with the user or group id (type "friend" or "group"). */
    public static void startChat(Context context, String myId, String myIcon, String type, String id,
                                 String name, String icon) {
        Intent intent = new Intent(context, IMChatActivity.class);
        intent.putExtra("master", myId);
        intent.putExtra("myIcon", myIcon);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("icon", icon);
        // A context that is not an activity, such as a service, needs FLAG_ACTIVITY_NEW_TASK to
        // start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_chat);
        // Joins the list that finishAllActivity closes; BaseActivity's onDestroy removes it again.
        addActivity(this);
        Intent intent = getIntent();
        master = intent.getStringExtra("master");
        if (CommonUtil.isBlank(master)) {
            master = getUserInfo().getId();
        }
        myIcon = intent.getStringExtra("myIcon");
        type = intent.getStringExtra("type");
        peer = intent.getStringExtra("id");
        peerName = intent.getStringExtra("name");
        ((TextView) findViewById(R.id.chat_title)).setText(peerName);
        input = (EditText) findViewById(R.id.chat_input);
        listView = (ListView) findViewById(R.id.chat_list);
        listView.setAdapter(adapter);
        findViewById(R.id.chat_send).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        // Only user chats get the profile and settings links; a group chat hides the info button
        // and its title does nothing.
        if ("friend".equals(type)) {
            findViewById(R.id.chat_title).setOnClickListener(this);
            findViewById(R.id.chat_info).setOnClickListener(this);
        } else {
            findViewById(R.id.chat_info).setVisibility(View.GONE);
        }
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the pressed message itself; position indexes messages, the same list the
                // adapter shows.
                startActivity(new Intent(IMChatActivity.this, ChatCollectInfoActivity.class).putExtra("info", messages.get(position)));
                return true;
            }
        });
        // The receiver stays registered until onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
                new IntentFilter(IMChatManager.ACTION_NEW_MESSAGE));
        // Starts the socket service that send depends on.
        ImSocketService.startImService(this);
        load();
    }

    private void load() {
        messages.clear();
        // Queries the history by own id, chat type and peer.
        messages.addAll(DBManager.getInstance().getMessages(master, type, peer));
        adapter.notifyDataSetChanged();
        // Scrolls to the last, newest message.
        listView.setSelection(messages.size() - 1);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            onBackPressed();
            return;
        }
        // Both open a screen keyed by the peer's id: the title opens the user's page, the info
        // button opens the settings.
        if (view.getId() == R.id.chat_title || view.getId() == R.id.chat_info) {
            startActivity(new Intent(this, view.getId() == R.id.chat_title ? UserInfoActivity.class
                    : DefriendAndReportActivity.class).putExtra("friendId", peer));
            return;
        }
        // Any other click is the send button; empty or whitespace-only text is ignored.
        String content = input.getText().toString().trim();
        if (CommonUtil.isBlank(content)) {
            return;
        }
        // Every field comes from this screen's state; the time is the current epoch milliseconds
        // as text, and the content type is "txt".
        ChatMessage msg = new ChatMessage();
        msg.setMaster(master);
        msg.setFromuser(master);
        msg.setFromusernick(getUserInfo().getName());
        msg.setUserIcon(myIcon);
        msg.setTouser(peer);
        msg.setNickname(peerName);
        msg.setType(type);
        msg.setContent(content);
        msg.setContentType("txt");
        msg.setTime(String.valueOf(System.currentTimeMillis()));
        // After a failed send nothing is stored and the input keeps its text, so the user can try
        // again.
        if (!ImSocketService.send(msg)) {
            ToastUtils.showShort(getApplication(), "发送失败");
            return;
        }
        // Stored only after a successful send, and the input is cleared only then.
        IMChatManager.getInstance(this).saveChat(msg);
        input.setText("");
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the base onDestroy runs, so no reload can start on a screen being
        // destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public ChatMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                // Reuses a recycled row when there is one; a new row uses the platform's two-line
                // layout.
                view = getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
            }
            ChatMessage msg = getItem(position);
            // Messages sent from the own id show the chat_me string as the sender; others show the
            // sender's nickname.
            String sender = master.equals(msg.getFromuser()) ? getString(R.string.chat_me) : msg.getFromusernick();
            ((TextView) view.findViewById(android.R.id.text1)).setText(sender);
            ((TextView) view.findViewById(android.R.id.text2)).setText(msg.getContent());
            return view;
        }
    }
}
