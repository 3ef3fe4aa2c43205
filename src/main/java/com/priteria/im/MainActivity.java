/*
 * Makes the inherited conversation list the home screen. onCreate puts the friend and
 * delete-friend server paths on the launching intent, runs the parent setup and wires four
 * buttons. onClick opens a screen for each button, passing on the parent class's friendUrl and
 * deleFriendUrl fields, or shows the group list in place of the messages.
 */
package com.priteria.im;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.priteria.im.activity.MessageListActivity;
import com.priteria.im.activity.MyEmotionActivity;
import com.priteria.im.contacts.ContactsActivity;
import com.priteria.im.fragment.GroupListFragment;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.contacts.FriendsActivity;

/**
 * The chat module's home after sign-in: the conversation list (MessageListActivity) over the
 * friends' server paths, with contacts (a picked friend's chat opens), friends, the joined groups
 * and my emoticons.
 */
public class MainActivity extends MessageListActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Added to the intent before super.onCreate, so they are already there when the parent's
        // setup runs.
        getIntent().putExtra("friendUrl", Constant.MESSAGE_FRIEND).putExtra("deleFriendUrl", Constant.MESSAGE_FRIEND_DELETE);
        super.onCreate(savedInstanceState);
        // Adds this screen to the list that finishAllActivity closes.
        addActivity(this);
        for (int id : new int[]{R.id.home_contacts, R.id.home_friends, R.id.home_groups, R.id.home_emotions}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.home_contacts) {
            // Opened for a result, with type "1"; the answer arrives under request code
            // RESULT_CONTACTS.
            startActivityForResult(new Intent(this, ContactsActivity.class).putExtra("type", "1").putExtra("url", friendUrl), RESULT_CONTACTS);
        } else if (id == R.id.home_friends) {
            startActivity(new Intent(this, FriendsActivity.class).putExtra("url", friendUrl)
                    .putExtra("deleFriendUrl", deleFriendUrl).putExtra("isShowRight", "1"));
        } else if (id == R.id.home_groups) {
            GroupListFragment groups = new GroupListFragment();
            Bundle args = new Bundle();
            args.putString("uid", getUserInfo().getId());
            args.putString("token", getUserInfo().getToken());
            // The fragment gets only the signed-in user's uid and token, plus type 0.
            args.putInt("type", 0);
            groups.setArguments(args);
            // Replaces the message container and is added to the back stack, so Back returns to
            // the conversation list.
            getSupportFragmentManager().beginTransaction().replace(R.id.message_container, groups).addToBackStack(null).commit();
        } else if (id == R.id.home_emotions) {
            openActivity(MyEmotionActivity.class);
        }
    }
}
