package com.priteria.meneotime.utils;

import android.app.Activity;

/**
 * Receives the results of runtime permission requests (BaseFragment hands them on). The app
 * makes no request through this class, so no result has a waiting listener.
 */
public class XPermissionUtils {

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }
}
