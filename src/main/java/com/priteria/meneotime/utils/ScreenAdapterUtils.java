/*
 * Each call copies widthPixels and heightPixels from the context's display metrics into a new
 * WindowsEntity. The values follow the current orientation, so width and height swap when the
 * screen rotates.
 */
package com.priteria.meneotime.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.priteria.meneotime.entity.WindowsEntity;

public class ScreenAdapterUtils {

    /** The screen's size in pixels. */
    public static WindowsEntity Windows(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        WindowsEntity entity = new WindowsEntity();
        entity.setWidth(metrics.widthPixels);
        entity.setHeight(metrics.heightPixels);
        return entity;
    }
}
