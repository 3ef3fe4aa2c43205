/*
 * Loads images with Glide. Every call uses the same placeholder and error image, full disk caching
 * and the memory cache. Each method returns early when the view's context is an Activity that has
 * already been destroyed, because Glide refuses to start a load for one. The last three methods
 * also return early on a null view. Sources can be a URL or path string, or a File. The target is
 * the ImageView itself or a caller's SimpleTarget.
 */
package com.pelmelin.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.priteria.redbook.R;

import java.io.File;

public class ImageLoader {

    public static void loadBitmapImage(ImageView imageView, String imageUrl) {
        loadBitmapImage(imageView.getContext(), imageView, imageUrl);
    }

    public static void loadBitmapImage(final Context context, final ImageView imageView, final String imageUrl) {
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        // Posting runs the load on a later main-thread pass, when a freshly inflated view has
        // usually been measured. If either size is still 0, the else branch loads without a size
        // override or thumbnail.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                // With both sizes known, the bitmap is requested at the view's size, so a 200 by
                // 100 view asks for 200 by 100. A thumbnail at 0.3 of that size, about 60 by 30,
                // is shown first.
                if (imageView.getWidth() != 0 && imageView.getHeight() != 0) {
                    Glide.with(context).load(imageUrl)
                            .asBitmap()
                            .dontAnimate()
                            .placeholder(R.mipmap.icon_up_default)
                            .error(R.mipmap.icon_up_default)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .override(imageView.getWidth(), imageView.getHeight())
                            .thumbnail(0.3f)
                            .into(imageView);
                } else {
                    Glide.with(context).load(imageUrl)
                            .asBitmap()
                            .dontAnimate()
                            .placeholder(R.mipmap.icon_up_default)
                            .error(R.mipmap.icon_up_default)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .into(imageView);
                }
            }
        });
    }

    public static void loadBitmap(String imagePath, ImageView backgroundView, SimpleTarget<Bitmap> simpleTarget) {
        if (backgroundView == null) {
            return;
        }
        if (backgroundView.getContext() instanceof Activity) {
            if (((Activity) backgroundView.getContext()).isDestroyed()) {
                return;
            }
        }
        // Delivers the bitmap to the caller's SimpleTarget instead of a view. backgroundView only
        // supplies the context and the destroyed check.
        Glide.with(backgroundView.getContext()).load(imagePath)
                .asBitmap()
                .dontAnimate()
                .placeholder(R.mipmap.icon_up_default)
                .error(R.mipmap.icon_up_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .thumbnail(0.3f)
                .into(simpleTarget);
    }

    public static void loadBitImage(ImageView mUserIcon, String ImagePath, int width, int height) {
        if (mUserIcon == null) {
            return;
        }
        if (mUserIcon.getContext() instanceof Activity) {
            if (((Activity) mUserIcon.getContext()).isDestroyed()) {
                return;
            }
        }
        // Asks for the caller's given width and height and shows no thumbnail.
        Glide.with(mUserIcon.getContext()).load(ImagePath)
                .asBitmap()
                .dontAnimate()
                .placeholder(R.mipmap.icon_up_default)
                .error(R.mipmap.icon_up_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .override(width, height)
                .into(mUserIcon);
    }

    public static void loadBitmapImage(ImageView imageView, File file) {
        if (imageView == null) {
            return;
        }
        if (imageView.getContext() instanceof Activity) {
            if (((Activity) imageView.getContext()).isDestroyed()) {
                return;
            }
        }
        // Without dontAnimate, this loader keeps Glide's default fade-in.
        Glide.with(imageView.getContext()).load(file)
                .asBitmap()
                .placeholder(R.mipmap.icon_up_default)
                .error(R.mipmap.icon_up_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .thumbnail(0.3f)
                .into(imageView);
    }
}
