// Stand-in for PhotoView 2.0.0 (com.github.chrisbanes.photoview): an ImageView that fits its image and zooms it
// with a pinch or a double tap (1x to 3x), and pans a zoomed image with a drag.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 3f;
    private final Matrix zoom = new Matrix();
    private final Matrix draw = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each pinch step is clamped so the scale stays between 1x and 3x, PhotoView's
                // default minimum and maximum, which this stub gives no way to change.
                float factor = Math.max(1f / getScale(), Math.min(detector.getScaleFactor(), MAX_SCALE / getScale()));
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap toggles between 1x and 2x at the tap point with no animation,
                // whereas PhotoView steps through 1x, 1.75x and 3x with an animation.
                if (getScale() > 1f) {
                    zoom.reset();
                } else {
                    zoom.setScale(2f, 2f, e.getX(), e.getY());
                }
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // A drag pans at once and stops when the finger lifts; unlike PhotoView, this stub
                // has no fling after a fast swipe.
                zoom.postTranslate(-dx, -dy);
                apply();
                return true;
            }
        });
    }

    public float getScale() {
        float[] values = new float[9];
        zoom.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (scaleDetector != null) { // not while ImageView's constructor sets android:src
            zoom.reset();
            apply();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        apply();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /** Fits the image in the view, then applies the zoom, keeping the zoomed image over the view. */
    private void apply() {
        Drawable d = getDrawable();
        if (d == null || scaleDetector == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) {
            return;
        }
        RectF view = new RectF(0, 0, getWidth(), getHeight());
        draw.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()), view, Matrix.ScaleToFit.CENTER);
        draw.postConcat(zoom);
        RectF shown = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        draw.mapRect(shown);
        float dx = shown.width() <= view.width() ? view.centerX() - shown.centerX()
                : Math.max(view.right - shown.right, Math.min(0, view.left - shown.left));
        float dy = shown.height() <= view.height() ? view.centerY() - shown.centerY()
                : Math.max(view.bottom - shown.bottom, Math.min(0, view.top - shown.top));
        zoom.postTranslate(dx, dy);
        draw.postTranslate(dx, dy);
        setImageMatrix(draw);
        shown.offset(dx, dy);
        onMatrixChanged(shown);
    }

    /** A single tap at view coordinates (for subclasses). */
    protected void onTap(float x, float y) {
    }

    /** The image now shows in this rectangle of the view (for subclasses). */
    protected void onMatrixChanged(RectF shown) {
    }
}
