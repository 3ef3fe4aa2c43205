/*
 * Storage paths under the external storage root, all beneath one app folder and computed once when
 * the interface is first used.
 */
package com.priteria.redbook.constant;

import android.os.Environment;

public interface StorePathConstantsValues {

    /**
     * The trailing slash lets each later constant append a folder name directly.
     */
    public static final String SD_PREFIX = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";

    public static final String STORE_PREFIX = SD_PREFIX + "RedBook/";
    public static final String CRASH_INFO_PATH = STORE_PREFIX + "crash";
    public static final String DOWNLOAD_APK_PATH = STORE_PREFIX + "apk";
    public static final String RELEASE_PATH = STORE_PREFIX + "release";
}
