package com.priteria.redbook.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Reads a local video: its length and still frames, saved as JPEG files.
 */
public class ExtractVideoInfoUtil {

    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public ExtractVideoInfoUtil(String path) {
        retriever.setDataSource(path);
    }

    /** The length in milliseconds, as the video states it. */
    public String getVideoLength() {
        return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    /** Saves the first frame into dir and returns its path, or null when there is none. */
    public String extractFrames(String dir) {
        return saveFrame(retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC), dir, 0);
    }

    public void release() {
        try {
            retriever.release();
        } catch (IOException ignored) {
            // nothing left to free
        }
    }

    static String saveFrame(Bitmap bitmap, String dir, long timeMs) {
        if (bitmap == null) return null;
        File folder = new File(dir);
        if (!folder.exists()) folder.mkdirs();
        File file = new File(folder, System.currentTimeMillis() + "_" + timeMs + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
