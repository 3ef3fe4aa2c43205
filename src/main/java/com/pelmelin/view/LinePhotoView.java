/*
 * A PhotoView that draws a white three-by-three grid of lines over its content.
 */
package com.pelmelin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Description:带网格的自定义控件
 */

public class LinePhotoView extends PhotoView {
    Paint paint;

    public LinePhotoView(Context context) {
        super(context);
        initPaint();
    }

    public LinePhotoView(Context context, AttributeSet attr) {
        super(context, attr);
        initPaint();
    }

    public LinePhotoView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        initPaint();
    }

    public LinePhotoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        // Width in pixels, with no density scaling.
        paint.setStrokeWidth(3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The grid is drawn after the image, using the view's own width and height, so it covers
        // the view's bounds.
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // The division is done on ints before widening: width 1000 gives lines at 333 and 666,
        // leaving the last column 334 wide.
        float xOpt = width / 3;
        float yOpt = height / 3;
        //画竖线
        canvas.drawLine(xOpt, 0, xOpt, height, paint);
        canvas.drawLine(xOpt * 2, 0, xOpt * 2, height, paint);
        //画横线
        canvas.drawLine(0, yOpt, width, yOpt, paint);
        canvas.drawLine(0, yOpt * 2, width, yOpt * 2, paint);
    }
}
