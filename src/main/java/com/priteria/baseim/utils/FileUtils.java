/*
 * Gives the chat folder path on external storage and downloads a URL into a file there.
 */
package com.priteria.baseim.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/** Files of the chat module under external storage (meneotime/chat/). */
public class FileUtils {
    public static String getChatPath() {
        // Ends with a separator, so callers can append a file name directly.
        return Environment.getExternalStorageDirectory().getPath() + File.separator + "meneotime"
                + File.separator + "chat" + File.separator;
    }

    /** Downloads url into fileName; returns whether the file was written. */
    public static boolean DownLoadSound(Context context, String url, String fileName, String soundName) {
        File file = new File(fileName);
        // Creates any missing parent folders first, so that FileOutputStream can open the file.
        file.getParentFile().mkdirs();
        // Blocking network I/O, which Android does not allow on the main thread; both streams
        // close on exit, whether it succeeds or fails.
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            LogUtil.e("FileUtils", "download " + soundName + ": " + e);
            // On any failure the partly written file is deleted, so a false result leaves no
            // broken file behind; soundName is used only in this log line.
            file.delete();
            return false;
        }
    }
}
