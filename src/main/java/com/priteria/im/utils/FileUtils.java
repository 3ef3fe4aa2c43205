/*
 * Gathers upload helpers that wrap a file in RequestParams and send it through APIHttp.uploadFile,
 * and local helpers for chat attachment paths and JPEG compression. It also keeps a
 * blocked-friends list as one comma-joined string in the "defriends" SharedPreferences file. save
 * and deleteFriends read that list, change it and write it back whole.
 */
package com.priteria.im.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.loopj.android.http.RequestParams;
import com.priteria.im.asynchttp.APIHttp;
import com.priteria.im.asynchttp.ResultData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * File helpers of the chat module. uploadFile(File) and writeBitmap are the app's own
 * (com.pelmelin.utils.FileUtils).
 */
public class FileUtils extends com.pelmelin.utils.FileUtils {
    /**
     * Used both as the preferences file name and as the key inside it.
     */
    private static final String DEFRIENDS = "defriends";

    /** Uploads the file (multipart "file") to url. */
    public static ResultData uploadFile(String url, File file) throws FileNotFoundException {
        RequestParams params = new RequestParams();
        // RequestParams.put throws FileNotFoundException when the file does not exist, which is
        // why the method declares it.
        params.put("file", file);
        return APIHttp.uploadFile(url, params);
    }

    /** Uploads a video (multipart "file", under the given name) to url. */
    public static ResultData updateLoadVideo(String url, File file, String name) throws FileNotFoundException {
        RequestParams params = new RequestParams();
        // Sends the file as octet-stream under the given name instead of the file's own name.
        params.put("file", file, RequestParams.APPLICATION_OCTET_STREAM, name);
        return APIHttp.uploadFile(url, params);
    }

    /** A file in the user's chat folder (the folder is created). */
    public static File createAttachmentFile(String userId, String fileName) {
        File dir = new File(com.priteria.baseim.utils.FileUtils.getChatPath() + userId);
        // The returned File is only a path; the file itself exists only once someone writes to it.
        dir.mkdirs();
        return new File(dir, fileName);
    }

    /** Writes the bitmap as JPEG, lowering the quality until it fits in maxKb (or reaches 10). */
    public static void compressBmpToFile(Bitmap bitmap, File file, int maxKb) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Integer division rounds down, so 1500 bytes count as 1 KB. With maxKb 200, a 600 KB
        // result at quality 100 is redone at 90, 80 and so on until it is at most 200 KB or
        // quality is 10. baos.reset drops each earlier attempt, so only the last one is written.
        while (baos.size() / 1024 > maxKb && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // try-with-resources closes the stream; a write failure is only printed and not reported
        // to the caller.
        try (FileOutputStream out = new FileOutputStream(file)) {
            baos.writeTo(out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String saveBitmap(Bitmap bitmap) {
        return writeBitmap(bitmap);
    }

    public static boolean delete(String path) {
        return new File(path).delete();
    }

    /** Adds a friend to the blocked list. */
    public static void save(Context context, String friendId) {
        // Arrays.asList is fixed-size, so it is copied into an ArrayList before adding. An id
        // already present is not added again.
        List<String> list = new ArrayList<>(Arrays.asList(getDeFriendsList(context)));
        if (!list.contains(friendId)) {
            list.add(friendId);
        }
        store(context, list);
    }

    public static void deleteFriends(Context context, String friendId) {
        List<String> list = new ArrayList<>(Arrays.asList(getDeFriendsList(context)));
        // remove drops the first equal id; an id not in the list leaves it unchanged.
        list.remove(friendId);
        store(context, list);
    }

    public static String[] getDeFriendsList(Context context) {
        String value = prefs(context).getString(DEFRIENDS, "");
        // An empty stored string gives no ids, because splitting "" on "," would give one empty
        // entry.
        return value.isEmpty() ? new String[0] : value.split(",");
    }

    private static void store(Context context, List<String> list) {
        // The whole list is rewritten as one comma-joined string; apply saves it in the
        // background.
        prefs(context).edit().putString(DEFRIENDS, android.text.TextUtils.join(",", list)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(DEFRIENDS, Context.MODE_PRIVATE);
    }
}
