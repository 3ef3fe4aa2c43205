/*
 * Builds paths under a Priteria folder on external storage and tries to make sure its subfolders
 * exist. The static initializer runs once, when the class is first used, and calls mkdirs for each
 * entry in PATHLIST that is missing or not a directory. This happens before any getter returns.
 * Each getter joins the base path with a fixed subfolder, and the filename variants append a slash
 * and the given name unchanged.
 */
package com.pelmelin.utils;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ExternalStorageManager {

    private static final String ABS_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Priteria";

    /**
     * Package-visible list of the six folders created at class load. The image folder comes before
     * its video_frame_image child, although mkdirs would create the parent anyway.
     */
    static final List<String> PATHLIST = new ArrayList<>();

    static {
        PATHLIST.add(ABS_PATH + "/image");
        PATHLIST.add(ABS_PATH + "/image/video_frame_image");
        PATHLIST.add(ABS_PATH + "/apk");
        PATHLIST.add(ABS_PATH + "/video");
        PATHLIST.add(ABS_PATH + "/fashion_cache");
        PATHLIST.add(ABS_PATH + "/program");
        for (String s : PATHLIST) {
            File file = new File(s);
            if (!file.exists() || !file.isDirectory()) {
                file.mkdirs();
            }
        }
    }

    public static final String getProgramPath() {
        return ABS_PATH + "/program";
    }

    public static final String getFashionCachePath() {
        return ABS_PATH + "/fashion_cache";
    }

    public static final String getFashionCacheFilePath(String filename) {
        return ABS_PATH + "/fashion_cache/" + filename;
    }

    public static final String getImagePath() {
        return ABS_PATH + "/image";
    }

    public static final String getImageFilePath(String filename) {
        return getImagePath() + "/" + filename;
    }

    public static final String getApkPath() {
        return ABS_PATH + "/apk";
    }

    public static final String getApkFilePath(String filename) {
        return getApkPath() + "/" + filename;
    }

    public static final String getVideoFrameImagePath() {
        return ABS_PATH + "/image/video_frame_image";
    }

    public static final String getVideoFrameImagePath(String filename) {
        return ABS_PATH + "/image/video_frame_image/" + filename;
    }

    public static final String getVideoPath() {
        return ABS_PATH + "/video";
    }

    public static final String getVideoFilePath(String filename) {
        return getVideoPath() + "/" + filename;
    }
}
