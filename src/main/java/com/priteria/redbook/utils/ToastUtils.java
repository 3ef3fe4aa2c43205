/*
 * Shows toasts with either a given context or the application's; showShort and showLong only pick
 * the duration and go through show.
 */
package com.priteria.redbook.utils;

import android.content.Context;
import android.widget.Toast;

import com.priteria.im.ImApplication;

/**
 * Toasts; the forms without a Context use the application's.
 */
public class ToastUtils {

    public static void show(String msg, int duration) {
        Toast.makeText(ImApplication.getInstance(), msg, duration).show();
    }

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    /**
     * Uses the caller's context instead of the application's, and is always short.
     */
    public static void shortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
