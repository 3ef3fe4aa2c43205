package com.priteria.im.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

/** Image loading of the chat module (Glide). */
public class GlideLoader {
    public static void LoderAvatar(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    public static void LoderGalleryImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).fitCenter().into(imageView);
    }

    public static void LoderGifImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).asGif().into(imageView);
    }

    /** Loads the image in full size; blocks, so call it off the main thread. Null on failure. */
    public static Bitmap load(Context context, String url) {
        try {
            return Glide.with(context).load(url).asBitmap().into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
