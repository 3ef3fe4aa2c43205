// Stand-in for a JPush (jiguang) internal: its logger. Lines go to logcat and to the LogBuffer.
package cn.jiguang.ad;

import android.util.Log;

final class LogUtil2 {
    static void info(String tag, String msg) {
        Log.i(tag, msg);
        LogBuffer.add("I/" + tag + ": " + msg);
    }

    static void warn(String tag, String msg) {
        Log.w(tag, msg);
        LogBuffer.add("W/" + tag + ": " + msg);
    }

    static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
        LogBuffer.add("E/" + tag + ": " + msg + " " + t);
    }
}
