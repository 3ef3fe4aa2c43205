// Stand-in for PhotoView 1.3.x (uk.co.senab.photoview): the zoomable ImageView of the PhotoView 2.0.0 stand-in,
// with this version's tap and matrix listeners.
package uk.co.senab.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

public class PhotoView extends com.github.chrisbanes.photoview.PhotoView {
    private final RectF shown = new RectF();
    private PhotoViewAttacher.OnPhotoTapListener onPhotoTapListener;
    private PhotoViewAttacher.OnMatrixChangedListener onMatrixChangedListener;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        onPhotoTapListener = listener;
    }

    public void setOnMatrixChangeListener(PhotoViewAttacher.OnMatrixChangedListener listener) {
        onMatrixChangedListener = listener;
    }

    @Override
    protected void onTap(float x, float y) {
        if (onPhotoTapListener == null) {
            return;
        }
        if (shown.contains(x, y)) {
            onPhotoTapListener.onPhotoTap(this, (x - shown.left) / shown.width(), (y - shown.top) / shown.height());
        } else {
            onPhotoTapListener.onOutsidePhotoTap();
        }
    }

    @Override
    protected void onMatrixChanged(RectF rect) {
        shown.set(rect);
        if (onMatrixChangedListener != null) {
            onMatrixChangedListener.onMatrixChanged(new RectF(rect));
        }
    }
}
