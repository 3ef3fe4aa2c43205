/*
 * Stores the details of joined recordings in a table named record in the database file record.db,
 * one insert per recording. Because nothing is read back here, add is the only operation after the
 * table has been created.
 */
package com.telnelix.videomergedemo.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.telnelix.videomergedemo.bean.RecordDetail;

/**
 * Keeps one row per joined recording: its file name, format, path and the clip break points
 * (milliseconds, comma separated).
 */
public class RecordDao extends SQLiteOpenHelper {

    private static final String TABLE = "record";

    public RecordDao(Context context) {
        // Version 1 with no cursor factory; onCreate runs only when the file does not exist yet.
        super(context, "record.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, format TEXT, path TEXT, flags TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long add(RecordDetail detail) {
        ContentValues values = new ContentValues();
        values.put("name", detail.getName());
        values.put("format", detail.getFormat());
        values.put("path", detail.getPath());
        // Break points [1200, 2000] are stored as the text "1200,2000", and null is stored as an
        // empty string.
        values.put("flags", detail.getFlags() == null ? "" : TextUtils.join(",", detail.getFlags()));
        // Returns the new row id, or -1 if the insert fails.
        return getWritableDatabase().insert(TABLE, null, values);
    }
}
