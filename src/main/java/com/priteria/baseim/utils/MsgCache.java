/*
 * Stores serializable objects as one file per key in a cache folder, through one shared instance.
 * get creates the instance and its folder, put overwrites a key's file, getAsObject reads it back
 * and remove deletes it. All three lock on the instance, so one thread never reads a file while
 * another is partway through writing it.
 */
package com.priteria.baseim.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A small file cache: each key is one file under the app's cache dir ("MsgCache") holding a
 * serialized object.
 */
public class MsgCache {
    private static MsgCache instance;
    private final File dir;

    private MsgCache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized MsgCache get(Context ctx) {
        File dir = new File(ctx.getCacheDir(), "MsgCache");
        // A new instance is made when the cache folder path differs from the one the current
        // instance uses.
        if (instance == null || !instance.dir.equals(dir)) {
            instance = new MsgCache(dir);
        }
        return instance;
    }

    public synchronized void put(String key, Serializable value) {
        // FileOutputStream empties the old file first; a failed write is only logged and can leave
        // a partial file, which getAsObject then returns as null.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            LogUtil.e("MsgCache", "put " + key + ": " + e);
        }
    }

    public synchronized Object getAsObject(String key) {
        File file = new File(dir, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // Callers must cast the result; a missing key or an unreadable file gives null.
            return in.readObject();
        } catch (Exception e) {
            LogUtil.e("MsgCache", "get " + key + ": " + e);
            return null;
        }
    }

    public synchronized boolean remove(String key) {
        // False when the key had no file.
        return new File(dir, key).delete();
    }
}
