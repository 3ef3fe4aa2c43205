// Stand-in for the app's modified copy of the edmodo cropper CropImageView: a zoomable PhotoView
// (uk.co.senab.photoview stand-in) whose crop is what the view frames. The served com.edmodo:cropper 1.0.1
// is a FrameLayout without the PhotoView methods the callers use, so it cannot stand here.
package com.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

public class CropImageView extends PhotoView {
    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The part of the (zoomed, moved) image that the view shows, at the view's size. */
    public Bitmap getCroppedImage() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
