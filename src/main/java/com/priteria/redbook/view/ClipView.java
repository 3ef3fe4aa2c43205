/*
 * Paints a dimmed overlay with a clear window whose rectangle getClipRect derives from the
 * setters, and callers can read that same rectangle. The setters do not redraw, so their values
 * take effect at the next onDraw. The dimming is four rectangles around the window, with a white
 * two-pixel border on the window itself. Every listener is called once per draw.
 */
package com.priteria.redbook.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A crop frame: the view is dimmed except for a clear clip rectangle of the given size (or, with
 * no height, of width times the clip ratio) at the given margins below the custom top bar. After
 * each draw it tells the OnDrawListenerComplete listeners.
 */
public class ClipView extends View {

    public interface OnDrawListenerComplete {
        void onDrawCompelete();
    }

    private final Paint dim = new Paint();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnDrawListenerComplete> listeners = new ArrayList<>();
    private int customTopBarHeight, clipWidth, clipHeight, clipLeftMargin, clipTopMargin;
    /**
     * Height per unit of width, used when clipHeight is not set; the default 1 makes a square.
     */
    private double clipRatio = 1;

    public ClipView(Context context) {
        this(context, null);
    }

    public ClipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Partly transparent black, so the content stays visible under the dimming.
        dim.setColor(0xAA000000);
        border.setColor(0xFFFFFFFF);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2);
    }

    public void setCustomTopBarHeight(int customTopBarHeight) {
        this.customTopBarHeight = customTopBarHeight;
    }

    public void setClipWidth(int clipWidth) {
        this.clipWidth = clipWidth;
    }

    public void setClipHeight(int clipHeight) {
        this.clipHeight = clipHeight;
    }

    public void setClipRatio(double clipRatio) {
        this.clipRatio = clipRatio;
    }

    public void setClipLeftMargin(int clipLeftMargin) {
        this.clipLeftMargin = clipLeftMargin;
    }

    public void setClipTopMargin(int clipTopMargin) {
        this.clipTopMargin = clipTopMargin;
    }

    public void addOnDrawCompleteListener(OnDrawListenerComplete listener) {
        listeners.add(listener);
    }

    /** The clear rectangle in this view's coordinates. */
    public Rect getClipRect() {
        int width = clipWidth > 0 ? clipWidth : getWidth();
        // Example: on a 1080-wide view with no clip width or height and a ratio of 0.75, the
        // window is 1080 by 810. The int cast truncates any fraction.
        int height = clipHeight > 0 ? clipHeight : (int) (width * clipRatio);
        // The top margin counts from below the custom top bar: a 100-pixel bar and a 20-pixel
        // margin put the top at 120.
        int top = customTopBarHeight + clipTopMargin;
        return new Rect(clipLeftMargin, top, clipLeftMargin + width, top + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect clip = getClipRect();
        // The strips are above, below, then left and right limited to the window's rows, so no
        // pixel is dimmed twice.
        canvas.drawRect(0, 0, getWidth(), clip.top, dim);
        canvas.drawRect(0, clip.bottom, getWidth(), getHeight(), dim);
        canvas.drawRect(0, clip.top, clip.left, clip.bottom, dim);
        canvas.drawRect(clip.right, clip.top, getWidth(), clip.bottom, dim);
        canvas.drawRect(clip, border);
        // Listeners run inside each onDraw, and a listener added twice is called twice.
        for (OnDrawListenerComplete l : listeners) l.onDrawCompelete();
    }
}
