/*
 * Displays one image full screen in a PhotoView. Callers start it through
 * startPreviewImageActivity, which puts the image URL in the intent. onInitView reads that URL
 * back and loads it with ImageLoader.
 */
package com.pelmelin.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.priteria.meneotime.R;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.annotation.StatusBarColor;
import com.pelmelin.utils.ImageLoader;

/**
 * 功能: 图片预览
 */
@BindLayout(layoutId = R.layout.y_activity_previewimage)
@StatusBarColor(color = Color.WHITE)
public class PreviewImageActivity extends BaseActivity {

    public static final String KEY_IMAGE = "PreviewImageActivity::Image";

    @BindView(R.id.y_previewimage_imageview)
    PhotoView photoView;

    /**
     * Keeps the extra key in one place. No FLAG_ACTIVITY_NEW_TASK is added, so the context passed
     * in should be an activity.
     */
    public static final void startPreviewImageActivity(Context context, String url) {
        Intent intent = new Intent(context, PreviewImageActivity.class);
        intent.putExtra(KEY_IMAGE, url);
        context.startActivity(intent);
    }

    @Override
    protected void onInitView() {

        // An empty title leaves the title bar blank above the image.
        setTitleBarText("");

        String url = getIntent().getStringExtra(KEY_IMAGE);
        ImageLoader.loadBitmapImage(photoView, url);
    }

}
