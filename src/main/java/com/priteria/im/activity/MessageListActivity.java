/*
 * Conversation list screen that hosts MessageListFragment in message_container and opens a chat
 * when a contact-picking result comes back. The three URL extras are copied into public fields in
 * onCreate, before the fragment is added.
 */
package com.priteria.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.priteria.baseim.model.UserInfo;
import com.priteria.im.R;
import com.priteria.im.fragment.MessageListFragment;

/**
 * 会话列表
 */
public class MessageListActivity extends BaseActivity {

    private static final String TAG = "ChatNewsActivity";

    /**
     * 联系人列表Result code
     */
    protected static final int RESULT_CONTACTS = 100;

    /**
     * Public fields, filled from intent extras in onCreate; each stays null when its extra is
     * absent.
     */
    public String remindUrl;
    public String friendUrl;
    public String deleFriendUrl;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        remindUrl = getIntent().getStringExtra("remindUrl");
        friendUrl = getIntent().getStringExtra("friendUrl");
        deleFriendUrl = getIntent().getStringExtra("deleFriendUrl");
        initFragment();
    }

    /**
     * 布置容器
     */
    private void initFragment() {
        MessageListFragment messageListFragment = new MessageListFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.message_container, messageListFragment).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply whose requestCode equals RESULT_CONTACTS is handled. Its extras
        // must hold a serialized UserInfo under "userInfo". That user's id, name and icon become
        // the chat peer, the signed-in user is the local side, and the chat type is "friend".
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RESULT_CONTACTS:
                    if (data != null && data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            UserInfo userInfo = (UserInfo) bundle.getSerializable("userInfo");
                            IMChatActivity.startChat(this, getUserInfo().getId(), getUserInfo().getIcon(), "friend",
                                    userInfo.getId(), userInfo.getName(), userInfo.getIcon());
                        }
                    }
                    break;
            }
        }
    }

}
