/*
 * Application subclass that sets process-wide statics when the app starts: the single instance, a
 * Handler on the main looper, and the main thread's id. Other classes read these through static
 * getters, so they hold null or zero until onCreate has run. onCreate also initialises
 * PreferenceManager, sends the Xiaomi push SDK's log output to Logcat on Xiaomi devices, and
 * builds a ChatDBHelper. getMetaData reads either the app's version name or the manifest "channel"
 * meta-data value.
 */
package com.priteria.im;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import com.priteria.baseim.BaseApplication;
import com.priteria.baseim.utils.ChatDBHelper;
import com.priteria.im.manager.PreferenceManager;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;

import java.util.List;

public class ImApplication extends BaseApplication {
    private static ImApplication myApplication;
    public static final String TAG = "ImApplication";
    private static Handler handler;
    private static int mainThreadId;
    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate: ");

        // Set before any other setup, since code such as Account reaches the cache through
        // getInstance.
        myApplication = this;
        handler = new Handler(Looper.getMainLooper());
        // onCreate runs on the main thread, so Process.myTid here is the main thread's id. It can
        // be compared with Process.myTid elsewhere to tell whether code is on the main thread.
        mainThreadId = Process.myTid();

        PreferenceManager.init(this);

        // Build.MANUFACTURER is compared ignoring case, so "xiaomi" and "XIAOMI" both match.
        if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
            if (shouldInit()) {
            }

            // 打开Log
            LoggerInterface newLogger = new LoggerInterface() {

                @Override
                public void setTag(String tag) {
                    // 忽略
                }

                @Override
                public void log(String content, Throwable t) {
                    Log.d(TAG, content, t);
                }

                @Override
                public void log(String content) {
                    Log.d(TAG, content);
                }
            };
            // Installs the adapter with the Xiaomi push SDK. SDK messages then go to Logcat under
            // this class's TAG, and any tag the SDK supplies is ignored.
            Logger.setLogger(this, newLogger);
        }
        if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
        }
        ChatDBHelper chatDBHelper=new ChatDBHelper(getApplicationContext());
    }
    /**
     * Returns true only when a running-process entry has both this pid and a name equal to the
     * package name. That means the code is in the app's main process rather than a separately
     * named process of the same app.
     */
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    public static ImApplication getInstance(){
        return myApplication;
    }
    public static Handler getHandler(){
        return handler;
    }


    //当前主线程的id
    public static int getMainThreadId(){
        return mainThreadId;
    }

    /**
     * Returns "" for any key other than "version" or "channel", and also when the lookup throws.
     * For example, a missing meta-data bundle or a non-String "channel" value throws and is caught
     * by the broad catch. A manifest meta-data entry named "channel" with a string value is
     * returned as-is.
     */
    public String getMetaData(String channel){
        String out="";

        if(channel.equals("version")){
            try {
            PackageInfo pi=getPackageManager().getPackageInfo(getPackageName(),0);
            out=pi.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(channel.equals("channel")){
            try {
                ApplicationInfo appInfo = this.getPackageManager()
                        .getApplicationInfo(getPackageName(),
                                PackageManager.GET_META_DATA);
                out=(String) appInfo.metaData.get("channel");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        return out;

    }
}
