// Stand-in for the Daguerre media picker (com.jay.daguerre): the app's image loading, used by the picker's grid.
package com.jay.daguerre.provider;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(Context context, ImageView imageView, String url, boolean isGif, boolean isVideo);

    void loadPreviewImage(Context context, ImageView previous, String url, boolean isGif, boolean isVideo);

    void loadPreviewImage(Context context, ImageView previous, String url, String type, boolean isGif, boolean isVideo);

    void loadAlbumImage(Context context, ImageView imageView, String url);
}
