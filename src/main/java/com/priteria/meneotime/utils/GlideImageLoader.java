/*
 * Adapts the banner library's ImageLoader to GlideUtils.display, so each banner path goes through
 * Glide with full disk caching.
 */
package com.priteria.meneotime.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * Loads the banner's pictures with Glide.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideUtils.display(context, imageView, path);
    }
}
