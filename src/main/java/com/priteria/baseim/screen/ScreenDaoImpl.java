/*
 * Keeps (master, uid) pairs in one SQLite table of chat.db whose name a subclass picks;
 * ChatDBHelper does not create these tables, so the constructor does.
 */
package com.priteria.baseim.screen;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.priteria.baseim.utils.ChatDBHelper;

/** The users whose messages are screened out, in the chat database (table "screen"). */
public class ScreenDaoImpl implements UserDao {
    private final SQLiteDatabase db;
    private final String table;

    public ScreenDaoImpl(Context context) {
        this(context, "screen");
    }

    ScreenDaoImpl(Context context, String table) {
        this.table = table;
        db = new ChatDBHelper(context).getWritableDatabase();
        // Runs on every construction; IF NOT EXISTS makes the repeats harmless.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (master TEXT, uid TEXT)");
    }

    @Override
    public void insertUser(User user) {
        // The table has no unique constraint, so this check is what keeps a pair from being stored
        // twice.
        if (!isExist(user)) {
            ContentValues values = new ContentValues();
            values.put("master", user.master);
            values.put("uid", user.uid);
            db.insert(table, null, values);
        }
    }

    @Override
    public boolean isExist(User user) {
        Cursor c = db.query(table, null, "master=? AND uid=?", new String[]{user.master, user.uid}, null, null, null);
        try {
            return c.getCount() > 0;
        } finally {
            c.close();
        }
    }
}
