package com.priteria.meneotime.view;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Dark status-bar icons on light screens. Callers first ask which way works here
 * (StatusBarLightMode(activity)), then apply it (StatusBarLightMode(activity, type)).
 */
public class StatusBarUtils {

    /** No light mode on this system. */
    public static final int TYPE_NONE = 0;
    /** The platform's light status bar (Android 6 and later). */
    public static final int TYPE_ANDROID_M = 3;

    /** The light-mode type this system supports. */
    public static int StatusBarLightMode(Activity activity) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? TYPE_ANDROID_M : TYPE_NONE;
    }

    /** Switches the status bar to dark icons the given way. */
    public static void StatusBarLightMode(Activity activity, int type) {
        if (type == TYPE_ANDROID_M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
