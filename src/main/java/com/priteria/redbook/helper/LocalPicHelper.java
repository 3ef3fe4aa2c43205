/*
 * Queries MediaStore's external images on a new thread, sorted by date added descending, and keeps
 * only rows whose file still exists. Each picture goes into a flat list and into a folder keyed by
 * its parent directory's absolute path. After the scan, an all-pictures folder is put ahead of the
 * directory folders, and the results or the exception are posted to the main-thread handler. The
 * listener is read when results are posted, so set it before calling scanLocalPic.
 */
package com.priteria.redbook.helper;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.priteria.redbook.beans.LocalPicBean;
import com.priteria.redbook.beans.LocalPicFolderBean;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the device's pictures from MediaStore, newest first, off the main thread: all of them,
 * and by folder ("所有图片" first, then one folder per directory, each with its newest picture as
 * cover). The listener hears on the main thread.
 */
public class LocalPicHelper {

    public interface OnScanLocalPicListener {
        void onScanProgressing();

        void onScanFinish(List<LocalPicBean> all, List<LocalPicFolderBean> list);

        void onScanFaile(Exception e);
    }

    private final Context context;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnScanLocalPicListener listener;

    public LocalPicHelper(Context context) {
        // Keeps the application context, which lives as long as the process, so the worker thread
        // does not hold the caller's context.
        this.context = context.getApplicationContext();
    }

    public void setOnScanLocalPicListener(OnScanLocalPicListener listener) {
        this.listener = listener;
    }

    public void scanLocalPic() {
        // Called synchronously on the caller's thread, before the worker starts.
        if (listener != null) listener.onScanProgressing();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final List<LocalPicBean> all = new ArrayList<>();
                    // scan fills all as it goes and returns the folders. Both are final so the
                    // posted runnable can capture them.
                    final List<LocalPicFolderBean> folders = scan(all);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onScanFinish(all, folders);
                        }
                    });
                } catch (final Exception e) {
                    // Any exception from the query or the loop is delivered as onScanFaile instead
                    // of ending the thread, and onScanFinish is not called then.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onScanFaile(e);
                        }
                    });
                }
            }
        }).start();
    }

    private void post(Runnable r) {
        // With no listener at posting time the result is dropped.
        if (listener != null) handler.post(r);
    }

    private List<LocalPicFolderBean> scan(List<LocalPicBean> all) {
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED};
        // LinkedHashMap keeps folders in the order first seen, which is the order of their newest
        // pictures, newest first.
        Map<String, LocalPicFolderBean> byDir = new LinkedHashMap<>();
        // Ordering by DATE_ADDED DESC puts the newest first, so the first picture reaching a
        // folder is its newest and becomes its cover.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // Rows without a path, or whose file is gone, are skipped, so they appear
                    // neither in all nor in any folder.
                    if (path == null || !new File(path).exists()) continue;
                    LocalPicBean pic = new LocalPicBean(path, cursor.getString(1), cursor.getLong(2));
                    all.add(pic);
                    File dir = new File(path).getParentFile();
                    // Example: /sdcard/DCIM/a.jpg and /sdcard/DCIM/b.jpg share the key
                    // /sdcard/DCIM. The first one seen, the newer, makes the folder, and both are
                    // added to it.
                    LocalPicFolderBean folder = byDir.get(dir.getAbsolutePath());
                    if (folder == null) {
                        folder = folder(dir.getName(), dir.getAbsolutePath(), pic);
                        byDir.put(dir.getAbsolutePath(), folder);
                    }
                    folder.images.add(pic);
                }
            } finally {
                // Closed in finally, so the cursor is freed even when reading a row throws.
                cursor.close();
            }
        }
        List<LocalPicFolderBean> folders = new ArrayList<>();
        // With no pictures, no all-pictures folder is made and the result is an empty list.
        if (!all.isEmpty()) {
            // The all-pictures folder has an empty path and takes the overall newest picture as
            // its cover. It holds every picture again, so each picture appears twice across the
            // folder list.
            LocalPicFolderBean everything = folder("所有图片", "", all.get(0));
            everything.images.addAll(all);
            folders.add(everything);
        }
        folders.addAll(byDir.values());
        return folders;
    }

    private static LocalPicFolderBean folder(String name, String path, LocalPicBean cover) {
        LocalPicFolderBean folder = new LocalPicFolderBean();
        folder.name = name;
        folder.path = path;
        folder.cover = cover;
        folder.images = new ArrayList<>();
        return folder;
    }
}
