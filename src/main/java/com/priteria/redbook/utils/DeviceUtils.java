/*
 * Gives the screen width in pixels and dp in pixels; the latter goes through DensityUtils.dp2px
 * with its rounding.
 */
package com.priteria.redbook.utils;

import android.content.Context;

public class DeviceUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }
}
