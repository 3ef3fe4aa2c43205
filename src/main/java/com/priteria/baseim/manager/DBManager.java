/*
 * Stores chat history in the SQLite database that ChatDBHelper opens, through one writable
 * connection held by a lazily built singleton. A saved message is appended to chat_message, and
 * saveRecent then swaps the conversation's row in recent_message for a copy of it, so the recent
 * list holds the latest message of each conversation. A conversation is matched by master, type
 * and a peer that may be either the sender or the receiver. Reads and writes convert between rows
 * and ChatMessage column by column through COLUMNS, get and set, which IMChatManager also uses for
 * JSON.
 */
package com.priteria.baseim.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.priteria.baseim.BaseApplication;
import com.priteria.baseim.model.ChatMessage;
import com.priteria.baseim.screen.ShieldDaoImpl;
import com.priteria.baseim.screen.UserDao;
import com.priteria.baseim.utils.ChatDBHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat history kept on the device (ChatDBHelper's tables): the messages of each conversation
 * and the recent-conversation list of each signed-in user (master), plus the local blacklist.
 */
public class DBManager {
    /** The columns of chat_message and recent_message, also the keys of a message's JSON. */
    public static final String[] COLUMNS = {"master", "fromuser", "fromusernick", "touser", "nickname",
            "usericon", "content", "contenttype", "type", "time"};
    /**
     * The peer is bound to both touser and fromuser, so sent and received messages match alike;
     * every caller passes it as both the third and the fourth argument.
     */
    private static final String CONVERSATION = "master=? AND type=? AND (touser=? OR fromuser=?)";
    private static DBManager instance;
    private final Context context;
    private final SQLiteDatabase db;

    private DBManager(Context context) {
        this.context = context;
        db = new ChatDBHelper(context).getWritableDatabase();
    }

    public static synchronized DBManager getInstance() {
        // A new manager, with a new database connection, is built whenever the current application
        // object differs from the context the held one was made with.
        if (instance == null || instance.context != BaseApplication.getInstance()) {
            instance = new DBManager(BaseApplication.getInstance());
        }
        return instance;
    }

    public UserDao getBlacklist() {
        return new ShieldDaoImpl(context);
    }

    /** Adds the message to its conversation and makes it the conversation's entry in the recent list. */
    public synchronized void saveMessage(ChatMessage msg, String peer) {
        db.insert("chat_message", null, values(msg));
        saveRecent(msg, peer);
    }

    public synchronized void saveRecent(ChatMessage msg, String peer) {
        // Deleting before inserting keeps one row per conversation, and the new row's higher _id
        // puts it first in getRecents.
        db.delete("recent_message", CONVERSATION, new String[]{msg.getMaster(), msg.getType(), peer, peer});
        db.insert("recent_message", null, values(msg));
    }

    /** The messages of master's conversation with peer (a user or a group), oldest first. */
    public synchronized List<ChatMessage> getMessages(String master, String type, String peer) {
        // Ordered by _id, so this is insertion order; the time column plays no part in it.
        return query("chat_message", CONVERSATION, new String[]{master, type, peer, peer}, "_id");
    }

    /** master's conversations, the latest first. */
    public synchronized List<ChatMessage> getRecents(String master) {
        return query("recent_message", "master=?", new String[]{master}, "_id DESC");
    }

    /**
     * Leaves the conversation's recent_message row in place; deleteRecent is the separate step for
     * that.
     */
    public synchronized void deleteMessages(String master, String type, String peer) {
        db.delete("chat_message", CONVERSATION, new String[]{master, type, peer, peer});
    }

    public synchronized void deleteRecent(String master, String type, String peer) {
        db.delete("recent_message", CONVERSATION, new String[]{master, type, peer, peer});
    }

    private List<ChatMessage> query(String table, String where, String[] args, String order) {
        List<ChatMessage> list = new ArrayList<>();
        // Columns come back in COLUMNS order, so cursor index i matches COLUMNS[i]; _id is not
        // read.
        Cursor c = db.query(table, COLUMNS, where, args, null, null, order);
        try {
            while (c.moveToNext()) {
                ChatMessage msg = new ChatMessage();
                for (int i = 0; i < COLUMNS.length; i++) {
                    set(msg, COLUMNS[i], c.getString(i));
                }
                list.add(msg);
            }
        } finally {
            c.close();
        }
        return list;
    }

    private static ContentValues values(ChatMessage msg) {
        ContentValues values = new ContentValues();
        for (String column : COLUMNS) {
            // Every value is stored as text; time goes in as the decimal milliseconds that get
            // returns.
            values.put(column, get(msg, column));
        }
        return values;
    }

    /**
     * Any name not listed falls to the default, so "time" and unknown names alike return the time
     * as digits, e.g. 1500 ms gives "1500".
     */
    public static String get(ChatMessage msg, String column) {
        switch (column) {
            case "master": return msg.getMaster();
            case "fromuser": return msg.getFromuser();
            case "fromusernick": return msg.getFromusernick();
            case "touser": return msg.getTouser();
            case "nickname": return msg.getNickname();
            case "usericon": return msg.getUserIcon();
            case "content": return msg.getContent();
            case "contenttype": return msg.getContentType();
            case "type": return msg.getType();
            default: return String.valueOf(msg.getTime());
        }
    }

    /**
     * Mirrors get: unmatched names, "time" among them, go to setTime, which turns the text back
     * into milliseconds.
     */
    public static void set(ChatMessage msg, String column, String value) {
        switch (column) {
            case "master": msg.setMaster(value); break;
            case "fromuser": msg.setFromuser(value); break;
            case "fromusernick": msg.setFromusernick(value); break;
            case "touser": msg.setTouser(value); break;
            case "nickname": msg.setNickname(value); break;
            case "usericon": msg.setUserIcon(value); break;
            case "content": msg.setContent(value); break;
            case "contenttype": msg.setContentType(value); break;
            case "type": msg.setType(value); break;
            default: msg.setTime(value);
        }
    }
}
