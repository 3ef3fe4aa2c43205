// Stand-in for PhotoView 1.3.x (uk.co.senab.photoview): the listeners of a PhotoView. The 1.2.x builds on Maven
// Central lack onOutsidePhotoTap, which the app implements.
package uk.co.senab.photoview;

import android.graphics.RectF;
import android.view.View;

public class PhotoViewAttacher {
    public interface OnPhotoTapListener {
        /** x and y are fractions of the shown photo's width and height. */
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }

    public interface OnMatrixChangedListener {
        void onMatrixChanged(RectF rect);
    }
}
