/*
 * Wraps a context so that any database it opens by name is a file in the recordings folder given
 * by MergeVideoUtil.getRecordFileFolder, rather than in the app's private database folder.
 */
package com.telnelix.videomergedemo.dao;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import com.telnelix.videomergedemo.MergeVideoUtil;

import java.io.File;

/**
 * A context whose databases live in the recordings folder, beside the videos they describe.
 */
public class DatabaseContext extends ContextWrapper {

    public DatabaseContext(Context base) {
        super(base);
    }

    @Override
    public File getDatabasePath(String name) {
        // The name becomes a file in the recordings folder, so each database opened through this
        // context sits beside the videos.
        return new File(MergeVideoUtil.getRecordFileFolder(), name);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        // The mode argument is not passed on; the file is opened or created directly at the
        // redirected path.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getPath(), factory, errorHandler);
    }
}
