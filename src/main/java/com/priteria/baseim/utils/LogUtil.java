/*
 * Thin wrappers over android.util.Log at debug, info and error level.
 */
package com.priteria.baseim.utils;

import android.util.Log;

/** Log helper of the chat module. */
public class LogUtil {
    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null", which Log accepts.
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
