/*
 * Holds one process-wide greenDAO setup for the fashioncache.db file. installDataBase must run
 * first: it opens the writable database and creates the master and a shared session. Before that,
 * the getters return null and newDaoSession throws. close clears the shared session's cache and
 * closes the helper but leaves the static fields set.
 */
package com.pelmelin.utils;

import android.content.Context;

import com.pelmelin.gen.DaoMaster;
import com.pelmelin.gen.DaoSession;

public class FashionCacheDataBase {

    private static final String DATABASES_NAME = "fashioncache.db";

    private static volatile DaoMaster.DevOpenHelper devOpenHelper;

    private static volatile DaoMaster daoMaster;

    private static volatile DaoSession daoSession;

    public static final void installDataBase(Context context) {
        devOpenHelper = new DaoMaster.DevOpenHelper(context, DATABASES_NAME, null);
        daoMaster = new DaoMaster(devOpenHelper.getWritableDatabase());
        daoSession = daoMaster.newSession();
    }

    public static final DaoMaster getDaoMaster() {
        return daoMaster;
    }

    public static final DaoSession getDaoSession() {
        return daoSession;
    }

    public static final DaoSession newDaoSession() {
        return daoMaster.newSession();
    }

    public static final void close() {
        if (daoSession != null) {
            daoSession.clear();
        }
        if (devOpenHelper != null) {
            devOpenHelper.close();
        }
    }
}
