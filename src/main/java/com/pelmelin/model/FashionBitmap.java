package com.pelmelin.model;

import android.graphics.Bitmap;

/**
 * Fields are public and start unset, with bitmap null and video false.
 */
public class FashionBitmap {

    public Bitmap bitmap;
    public boolean video;   // true  为视频   false 不是视频
}
