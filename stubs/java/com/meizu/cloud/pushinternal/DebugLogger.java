// Stand-in for Meizu push (com.meizu.cloud): its debug logger, to logcat.
package com.meizu.cloud.pushinternal;

import android.util.Log;

public class DebugLogger {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
