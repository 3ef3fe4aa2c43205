package com.priteria.baseim.manager;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.priteria.baseim.model.ChatMessage;
import com.priteria.baseim.screen.User;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the chat history: saves sent and received messages and notices (DBManager), deletes
 * conversations, and tells the open chat screens (local broadcast ACTION_NEW_MESSAGE).
 */
public class IMChatManager {
    public static final String ACTION_NEW_MESSAGE = "im_new_message";
    private final Context context;

    private IMChatManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static IMChatManager getInstance(Context context) {
        return new IMChatManager(context);
    }

    /** The other side of master's conversation: the group, or the user who is not master. */
    public static String peer(String master, ChatMessage msg) {
        if ("group".equals(msg.getType()) || master.equals(msg.getFromuser())) {
            return msg.getTouser();
        }
        return msg.getFromuser();
    }

    /** Saves a message of master's (msg.getMaster()); one from a user on the blacklist is dropped. */
    public boolean saveChat(ChatMessage msg) {
        String master = msg.getMaster();
        if (!master.equals(msg.getFromuser())
                && DBManager.getInstance().getBlacklist().isExist(new User(master, msg.getFromuser()))) {
            return false;
        }
        DBManager.getInstance().saveMessage(msg, peer(master, msg));
        changed();
        return true;
    }

    /** A friends notice: kept as a message of the conversation named by its sender. */
    public void saveFriendsNoticetoRecent(ChatMessage msg) {
        DBManager.getInstance().saveMessage(msg, msg.getFromuser());
        changed();
    }

    /** Clears the history of master's conversation with the message's other side. */
    public void deleteChat(String master, ChatMessage msg) {
        DBManager.getInstance().deleteMessages(master, msg.getType(), peer(master, msg));
        changed();
    }

    /** Removes the conversation with a deleted friend: its history and its recent entry. */
    public void deleteChatFriend(String master, ChatMessage msg) {
        DBManager.getInstance().deleteRecent(master, msg.getType(), peer(master, msg));
        deleteChat(master, msg);
    }

    public void notificationCancelAll() {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    private void changed() {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_NEW_MESSAGE));
    }

    /** The message as it travels in a chat frame (without master, which each side sets). */
    public static JSONObject toJson(ChatMessage msg) throws JSONException {
        JSONObject json = new JSONObject();
        for (String column : DBManager.COLUMNS) {
            if (!column.equals("master")) {
                json.put(column, DBManager.get(msg, column));
            }
        }
        return json;
    }

    public static ChatMessage fromJson(JSONObject json, String master) {
        ChatMessage msg = new ChatMessage();
        for (String column : DBManager.COLUMNS) {
            DBManager.set(msg, column, json.optString(column));
        }
        msg.setMaster(master);
        return msg;
    }
}
