/*
 * Supplies Glide-based image loading for the daguerre picker through its ImageLoader callbacks,
 * loading each given url or path into the target ImageView. Only the three-flag preview overload
 * changes how it loads, based on isVideo.
 */
package com.priteria.redbook.custom;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jay.daguerre.provider.ImageLoader;

import java.io.File;

public class PicLoader implements ImageLoader {

    /**
     * @param url       当前显示图片的url
     * @param isGif     是否为gif图
     */

    @Override
    public void loadImage(Context context, ImageView imageView, String url, boolean isGif, boolean isVideo) {
        // The url is passed to Glide as is; isGif and isVideo do not change how it loads.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }


    /**
     * @param previous 当前显示图片的位置
     * @param url      缩略图的url
     * @param isGif    是否为gif图
     */
    @Override
    public void loadPreviewImage(Context context, ImageView previous, String url, boolean isGif, boolean isVideo) {
        Glide.with(context)
                .load(url)
                .into(previous);
    }


    @Override
    public void loadPreviewImage(Context context, ImageView previous, String url, String type, boolean isGif, boolean isVideo) {
        if (!isVideo) {
            Glide.with(context)
                    .load("file://" + url)
                    .centerCrop()
                    .into(previous);
        } else {

            Glide.with(context).load(Uri.fromFile(new File(url))).into(previous);
        }
    }

    /**
     * @param url     当前显示相册列表中图片的url
     */
    @Override
    public void loadAlbumImage(Context context, ImageView imageView, String url) {
        // Loads the url as is, with no cropping.
        Glide.with(context).load(url).into(imageView);
    }


}
