/*
 * Pairs a Bitmap with a float scale value. Both are plain stored fields that read as null and 0
 * until set.
 */
package com.pelmelin.model;

import android.graphics.Bitmap;

public class FashionDetailBitmap {
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public float getScaleOpt() {
        return scaleOpt;
    }

    public void setScaleOpt(float scaleOpt) {
        this.scaleOpt = scaleOpt;
    }

    private Bitmap bitmap;
    private float  scaleOpt;
}
