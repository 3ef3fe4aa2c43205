package com.priteria.meneotime.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Image loading through Glide. The model is whatever Glide loads: a url String, a resource id,
 * a File or a Uri.
 */
public class GlideUtils {

    public static void display(Context context, ImageView imageView, Object model) {
        Glide.with(context).load(model).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * No cross-fade, so round and circle image views (which draw a bitmap) show the image.
     */
    public static void displaySmallPhoto(Context context, ImageView imageView, Object model) {
        Glide.with(context).load(model).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * For a two-column staggered list: the view is sized to half of screenWidth, its height
     * following the picture's aspect ratio.
     */
    public static void displayStaggered(Context context, final ImageView imageView, String url, int screenWidth) {
        final int width = screenWidth / 2;
        Glide.with(context).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        if (params != null && resource.getWidth() > 0) {
                            params.height = width * resource.getHeight() / resource.getWidth();
                            imageView.setLayoutParams(params);
                        }
                        super.onResourceReady(resource, animation);
                    }
                });
    }
}
