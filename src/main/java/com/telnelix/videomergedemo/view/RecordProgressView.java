package com.telnelix.videomergedemo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The recording bar: the recorded clips side by side across the width (the whole width is the
 * longest allowed recording), a gap between clips, the last clip red while it is marked for
 * deletion, and a mark at the shortest allowed length.
 */
public class RecordProgressView extends View {

    /** Told the recorded length in seconds, one decimal. */
    public interface OnTimeListener {
        void onTime(String time);
    }

    private final Paint paint = new Paint();
    private List<Integer> clips = new ArrayList<>();
    private int current, max = 1, min;
    private boolean lastPending;

    public RecordProgressView(Context context) {
        this(context, null);
    }

    public RecordProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void update(List<Integer> clips, int current, int max, int min, boolean lastPending) {
        this.clips = clips;
        this.current = current;
        this.max = Math.max(1, max);
        this.min = min;
        this.lastPending = lastPending;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), perMs = w / max, gap = 2;
        paint.setColor(0x55000000);
        canvas.drawRect(0, 0, w, h, paint);
        float x = 0;
        for (int i = 0; i < clips.size(); i++) {
            float len = clips.get(i) * perMs;
            paint.setColor(lastPending && i == clips.size() - 1 ? 0xFFE53935 : 0xFFFFC107);
            canvas.drawRect(x, 0, Math.max(x, x + len - gap), h, paint);
            x += len;
        }
        paint.setColor(0xFFFFC107);
        canvas.drawRect(x, 0, x + current * perMs, h, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawRect(min * perMs, 0, min * perMs + gap, h, paint);
    }
}
