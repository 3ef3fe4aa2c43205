/*
 * Draws one white dot per page of the attached pager, filled for the current page and outlined for
 * the rest; a page change listener added in setUpWidthViewPager updates the current index and
 * redraws. With no pager or no adapter the count is 0 and nothing is drawn.
 */
package com.priteria.meneotime.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page indicator: one dot per page of the ViewPager it is set up with; the current page's dot is
 * filled, the others are hollow.
 */
public class Indicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int current;

    public Indicator(Context context) {
        this(context, null);
    }

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUpWidthViewPager(ViewPager pager) {
        viewPager = pager;
        // Takes the pager's page at attach time so the first draw is right before any page change.
        current = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        invalidate();
    }

    public int getCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    public int getCurrent() {
        return current;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        // Sizes follow the view height: height 30 gives radius 10 and centre spacing 40, and 3
        // dots span 80 px centred, starting at (width - 80) / 2.
        float radius = getHeight() / 3f;
        float step = radius * 4;
        float x = (getWidth() - step * (count - 1)) / 2f;
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(radius / 3);
        for (int i = 0; i < count; i++) {
            paint.setStyle(i == current ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
