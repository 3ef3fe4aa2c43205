/*
 * Shows short toasts from either a text or a string resource id.
 */
package com.priteria.baseim.utils;

import android.content.Context;
import android.widget.Toast;

/** Toasts of the chat module. */
public class ToastUtils {
    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The int is used as a string resource id, not as a number to print.
     */
    public static void showShort(Context context, int msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
