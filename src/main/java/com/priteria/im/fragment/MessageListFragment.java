/*
 * Keeps the signed-in user's recent conversations in a list that load() refills from DBManager and
 * RecentAdapter shows as name and last content. The list is reloaded in onResume and whenever a
 * local broadcast with IMChatManager.ACTION_NEW_MESSAGE arrives. The receiver is registered in
 * onCreateView and unregistered in onDestroyView, so it lives only as long as the view. A tap
 * passes the signed-in user, the conversation type, the peer and its display name to
 * IMChatActivity.startChat.
 */
package com.priteria.im.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.priteria.baseim.manager.DBManager;
import com.priteria.baseim.manager.IMChatManager;
import com.priteria.baseim.model.ChatMessage;
import com.priteria.baseim.utils.CommonUtil;
import com.priteria.im.R;
import com.priteria.im.activity.BaseFragment;
import com.priteria.im.activity.IMChatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's conversations (the recent list on the device), the latest first; a tap
 * opens the conversation.
 */
public class MessageListFragment extends BaseFragment {
    /**
     * Shared by load, the item click and RecentAdapter. It is filled in place, so the adapter
     * always reads the current contents.
     */
    private final List<ChatMessage> recents = new ArrayList<>();
    private final RecentAdapter adapter = new RecentAdapter();
    /**
     * Any new-message broadcast triggers a full reload from the database rather than inserting the
     * one message.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            load();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_list, container, false);
        ListView listView = (ListView) view.findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                ChatMessage msg = recents.get(position);
                String master = getUserInfo().getId();
                IMChatActivity.startChat(getActivity(), master, getUserInfo().getIcon(), msg.getType(),
                        IMChatManager.peer(master, msg), name(master, msg), "");
            }
        });
        // Paired with the unregister in onDestroyView, so each recreated view registers once and
        // the receiver is not registered twice.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver,
                new IntentFilter(IMChatManager.ACTION_NEW_MESSAGE));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    @Override
    public void onDestroyView() {
        // Balances the registration in onCreateView; without it, broadcasts would keep reloading
        // the list after the view is gone.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        super.onDestroyView();
    }

    private void load() {
        // Clearing first means a blank user id leaves the list empty rather than still showing the
        // previous rows.
        recents.clear();
        String master = getUserInfo().getId();
        if (!CommonUtil.isBlank(master)) {
            recents.addAll(DBManager.getInstance().getRecents(master));
        }
        // Needed because recents is changed in place, not replaced, so the adapter cannot see the
        // change by itself.
        adapter.notifyDataSetChanged();
    }

    /** The conversation's name: the group's or the other user's. */
    private static String name(String master, ChatMessage msg) {
        // A group, or a message the signed-in user sent, uses the message's nickname; otherwise
        // the sender's nickname is used. For example, with master "u1", a one-to-one message from
        // "u2" shows the sender's nickname.
        return "group".equals(msg.getType()) || master.equals(msg.getFromuser()) ? msg.getNickname() : msg.getFromusernick();
    }

    private class RecentAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return recents.size();
        }

        @Override
        public ChatMessage getItem(int position) {
            return recents.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            }
            // Each recycled row is fully rebound: text1 gets the conversation name from name() and
            // text2 the last message content.
            ChatMessage msg = getItem(position);
            ((TextView) view.findViewById(android.R.id.text1)).setText(name(getUserInfo().getId(), msg));
            ((TextView) view.findViewById(android.R.id.text2)).setText(msg.getContent());
            return view;
        }
    }
}
