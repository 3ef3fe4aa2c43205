/*
 * Resolves a Uri to a file path by trying three rules in turn, where the first match wins. A file
 * scheme comes first, then the app provider's external root, then a MediaStore query; the result
 * is null when the query yields no cursor or no row.
 */
package com.pelmelin.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.List;

/**
 * The file path behind a Uri: a file Uri, a Uri of this app's FileProvider (root "external",
 * see res/xml/file_paths.xml), or a media-store Uri.
 */
public class UriUtils {

    private static final String PROVIDER = "com.priteria.meneotime.provider";

    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        List<String> segments = uri.getPathSegments();
        // At least one segment must follow external: segments external, Pictures and a.jpg give
        // the external storage path plus /Pictures/a.jpg.
        if (PROVIDER.equals(uri.getAuthority()) && segments.size() > 1 && "external".equals(segments.get(0))) {
            return Environment.getExternalStorageDirectory().getPath() + "/"
                    + TextUtils.join("/", segments.subList(1, segments.size()));
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // The projection has a single column, so index 0 is DATA; an empty result gives null,
            // and finally closes the cursor on every path.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
