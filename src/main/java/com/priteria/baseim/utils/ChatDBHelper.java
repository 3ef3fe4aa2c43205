/*
 * Creates chat.db with two tables of the same layout, chat_message and recent_message, each with
 * an autoincrement _id that DBManager sorts by.
 */
package com.priteria.baseim.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The chat database: messages and the recent-conversation list of each signed-in user (master). */
public class ChatDBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "chat.db";
    private static final int VERSION = 1;
    /**
     * Names match DBManager.COLUMNS; time is TEXT holding milliseconds as digits.
     */
    private static final String COLUMNS = "(_id INTEGER PRIMARY KEY AUTOINCREMENT, master TEXT, "
            + "fromuser TEXT, fromusernick TEXT, touser TEXT, nickname TEXT, usericon TEXT, "
            + "content TEXT, contenttype TEXT, type TEXT, time TEXT)";

    public ChatDBHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS chat_message " + COLUMNS);
        db.execSQL("CREATE TABLE IF NOT EXISTS recent_message " + COLUMNS);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Raising VERSION drops both tables and all stored history before recreating them.
        db.execSQL("DROP TABLE IF EXISTS chat_message");
        db.execSQL("DROP TABLE IF EXISTS recent_message");
        onCreate(db);
    }
}
