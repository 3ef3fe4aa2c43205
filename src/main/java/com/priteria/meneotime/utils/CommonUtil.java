package com.priteria.meneotime.utils;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

public class CommonUtil {

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** Whether the user lets this app post notifications (reminders need them). */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
