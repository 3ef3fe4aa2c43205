// Stand-in for isseiaoki SimpleCropView (com.isseiaoki.simplecropview): an ImageView with a crop frame of a
// fixed ratio drawn over the image; a drag moves the frame, getCroppedBitmap() cuts the framed part out.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    public enum CropMode {
        /**
         * Only the 3:4 ratio exists in this stub; SimpleCropView's CropMode also has others, such
         * as SQUARE and FREE.
         */
        RATIO_3_4(3, 4);

        final int ratioX;
        final int ratioY;

        CropMode(int ratioX, int ratioY) {
            this.ratioX = ratioX;
            this.ratioY = ratioY;
        }
    }

    private final Paint framePaint = new Paint();
    private CropMode cropMode = CropMode.RATIO_3_4;
    private float initialFrameScale = 1f;
    private Bitmap source;
    /** The frame in the bitmap's pixels. */
    private final RectF frame = new RectF();
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3);
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        resetFrame();
    }

    public void setInitialFrameScale(float scale) {
        initialFrameScale = scale;
        resetFrame();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        source = bm;
        super.setImageBitmap(bm);
        resetFrame();
    }

    /** The largest frame of the ratio that fits the image, times the initial scale, centred. */
    private void resetFrame() {
        if (source == null) {
            return;
        }
        float w = source.getWidth();
        float h = source.getHeight();
        float fw = Math.min(w, h * cropMode.ratioX / cropMode.ratioY) * initialFrameScale;
        float fh = fw * cropMode.ratioY / cropMode.ratioX;
        frame.set((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
        invalidate();
    }

    public Bitmap getCroppedBitmap() {
        if (source == null) {
            return null;
        }
        return Bitmap.createBitmap(source, Math.round(frame.left), Math.round(frame.top),
                Math.max(1, Math.round(frame.width())), Math.max(1, Math.round(frame.height())));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (source == null) {
            return super.onTouchEvent(event);
        }
        // A drag only moves the frame, kept inside the bitmap; SimpleCropView also resizes the
        // frame from its handles.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float[] scale = new float[9];
            getImageMatrix().getValues(scale);
            float dx = (event.getX() - lastX) / scale[0];
            float dy = (event.getY() - lastY) / scale[4];
            dx = Math.max(-frame.left, Math.min(dx, source.getWidth() - frame.right));
            dy = Math.max(-frame.top, Math.min(dy, source.getHeight() - frame.bottom));
            frame.offset(dx, dy);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (source != null) {
            RectF shown = new RectF(frame);
            getImageMatrix().mapRect(shown);
            canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop());
            // Only a white outline is drawn here; SimpleCropView also dims the image outside the
            // frame and draws handles and guide lines.
            canvas.drawRect(shown, framePaint);
            canvas.restore();
        }
    }
}
