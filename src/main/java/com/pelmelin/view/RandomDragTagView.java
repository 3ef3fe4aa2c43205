/*
 * Builds its dot, text and close children in code and lays them in a row whose order arrange sets
 * from showLeftView. It positions itself with setX and setY, from initTagView and, when canMove is
 * true, while a finger drags it. Drag positions follow raw screen deltas and are clamped to the
 * parent's bounds.
 */
package com.pelmelin.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tag on a photo: a white dot (the tagged point), the tag text and a close mark. With the left
 * view shown the text lies left of the dot, so the dot is the tag's right edge; otherwise it lies
 * right of it. While it can move, a drag moves it inside its parent; the close mark asks the
 * OnTagViewRemoveCallback to remove it.
 */
public class RandomDragTagView extends LinearLayout {

    public interface OnTagViewRemoveCallback {
        /**
         * Receives the tag whose close mark was clicked; the view does not remove itself, so the
         * receiver has to do it.
         */
        void onRemove(RandomDragTagView randomDragTagView);
    }

    private final View dot;
    private final TextView text;
    private final TextView close;
    private boolean showLeftView;
    private boolean canMove = true;
    private OnTagViewRemoveCallback callback;
    /**
     * These hold the raw screen coordinates of the previous touch; raw values are used because
     * local ones shift each time setX or setY moves the view.
     */
    private float lastX, lastY;

    public RandomDragTagView(Context context) {
        this(context, null);
    }

    public RandomDragTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // d is pixels per dp: at density 3 the text padding is 18 px across and 6 px down.
        float d = getResources().getDisplayMetrics().density;
        dot = new View(context);
        GradientDrawable dotShape = new GradientDrawable();
        dotShape.setShape(GradientDrawable.OVAL);
        dotShape.setColor(Color.WHITE);
        dot.setBackground(dotShape);
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(12);
        text.setSingleLine();
        text.setPadding((int) (6 * d), (int) (2 * d), (int) (6 * d), (int) (2 * d));
        GradientDrawable textShape = new GradientDrawable();
        // The color is ARGB black at alpha 0x99 out of 0xFF, so the photo shows through.
        textShape.setColor(0x99000000);
        textShape.setCornerRadius(10 * d);
        text.setBackground(textShape);
        close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setPadding((int) (4 * d), 0, (int) (4 * d), 0);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) callback.onRemove(RandomDragTagView.this);
            }
        });
        // The children are in place from construction, before initTagView sets any text.
        arrange();
    }

    /** Shows text with the view's top-left corner at (x, y) of the parent. */
    public void initTagView(String tagText, float x, float y, boolean isShowLeftView) {
        text.setText(tagText);
        showLeftView = isShowLeftView;
        // The children are arranged again because the side may differ from the previous one.
        arrange();
        setX(x);
        setY(y);
    }

    private void arrange() {
        // The same three children are re-added each time, and addView throws for a child that
        // still has a parent.
        removeAllViews();
        // The dot is 8 dp with 4 dp margins on each side; at density 2 that makes 16 px and 8 px.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        LayoutParams dotParams = new LayoutParams(size, size);
        dotParams.leftMargin = dotParams.rightMargin = size / 2;
        if (showLeftView) {
            addView(close);
            addView(text);
            addView(dot, dotParams);
        } else {
            addView(dot, dotParams);
            addView(text);
            addView(close);
        }
    }

    public void switchDirection() {
        // Only the child order changes while getX stays, so the dot jumps to the other edge unless
        // the caller moves the view.
        showLeftView = !showLeftView;
        arrange();
    }

    public boolean isShowLeftView() {
        return showLeftView;
    }

    public String getTagText() {
        return text.getText().toString();
    }

    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    public void setCloseButtonVisibility(boolean visible) {
        close.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnTagViewRemoveCallback(OnTagViewRemoveCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canMove) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                // Returning true on DOWN delivers the later MOVE and UP events here, and the
                // parent is told not to take over the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // The new position is the old position plus the finger's move since the last
                // event: at x 100, with raw x going from 300 to 320, x becomes 120.
                float x = getX() + event.getRawX() - lastX;
                float y = getY() + event.getRawY() - lastY;
                ViewGroup parent = (ViewGroup) getParent();
                // The position is clamped to 0 through parent size minus own size. With parent
                // 1080 and view 300 the range is 0 to 780, so 900 becomes 780; a view wider than
                // its parent stays at 0.
                setX(Math.max(0, Math.min(x, parent.getWidth() - getWidth())));
                setY(Math.max(0, Math.min(y, parent.getHeight() - getHeight())));
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The parent may intercept again once the finger lifts or the gesture is
                // cancelled.
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
