/*
 * Builds, in code, a horizontal row of a dot and a text pill in an order set by style, and keeps
 * mPointAtPc as the anchor the dot sits on. setViewSize measures the row and moves the view so the
 * dot's centre lands on that point. Dragging moves the point and the view together, and on release
 * updatePercent turns the point into fractions of the parent's size. A tap flips the style and
 * places the view again around the same point. Label data lives in labelBeans, whose first entry
 * supplies the text when a label is restored through setLabelBean.
 */
package com.priteria.redbook.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priteria.redbook.beans.LabelBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A label pinned on a photo: a white dot on the labelled point and the label text beside it, to
 * its right (style 102) or its left (style 101). mPointAtPc is the point in the parent; sepLeft
 * and sepTop are that point as fractions of the picture's width and height. The label can be
 * dragged; a tap turns it to the other side; let go over the bin (the bottom middle of the
 * parent) it is reported to the OnLabelViewTouchListener for removal.
 */
public class LabelView extends LinearLayout {

    /**
     * Text then dot, so the text lies left of the point.
     */
    public static final int ONE_LEFT_STYLE = 101;
    /**
     * Dot then text; this is the default.
     */
    public static final int ONE_RIGHT_STYLE = 102;

    public interface OnLabelViewTouchListener {
        void onlabelViewTouchDown(View view);

        void onLabelViewInRubbish(View labelView);

        void onlabelViewTouchUp(View view);
    }

    public String id;
    public String labText;
    public float sepLeft, sepTop;
    public PointF mPointAtPc = new PointF();

    private final View dot;
    private final TextView text;
    /**
     * Data for the label as added or restored; getDataForArr copies it out as an array.
     */
    private final List<LabelBean> labelBeans = new ArrayList<>();
    private int style = ONE_RIGHT_STYLE;
    /**
     * False until the view has a point. setLabelBean sets it, and so does the first posted
     * centring.
     */
    private boolean placed;
    private OnLabelViewTouchListener touchListener;
    /**
     * downX and downY hold the press position, to tell a tap from a drag; lastX and lastY hold the
     * previous move, for per-event deltas. These are raw screen coordinates, so the view moving
     * under the finger does not shift them.
     */
    private float downX, downY, lastX, lastY;

    public LabelView(Context context, String id) {
        super(context);
        this.id = id;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The dot is 10 dp square; setViewSize uses half of it to put the dot's centre on the
        // point.
        int size = dp(10);
        dot = new View(context);
        GradientDrawable dotShape = new GradientDrawable();
        dotShape.setShape(GradientDrawable.OVAL);
        dotShape.setColor(Color.WHITE);
        dotShape.setStroke(dp(2), 0x66000000);
        dot.setBackground(dotShape);
        dot.setLayoutParams(new LayoutParams(size, size));
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(10);
        text.setSingleLine();
        text.setPadding(dp(6), dp(2), dp(6), dp(2));
        GradientDrawable textShape = new GradientDrawable();
        textShape.setColor(0x99000000);
        textShape.setCornerRadius(dp(10));
        text.setBackground(textShape);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Margins on both sides keep a 4 dp gap between text and dot in either order.
        textParams.leftMargin = textParams.rightMargin = dp(4);
        text.setLayoutParams(textParams);
        // The children are laid out once here, in the default right style.
        arrange();
    }

    private int dp(int dp) {
        // This truncates, unlike DensityUtils, so 10 dp at density 2.75 is 27 pixels.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    private void arrange() {
        // Removing and re-adding the same two children is how the order is swapped; each child
        // keeps its layout params.
        removeAllViews();
        if (style == ONE_LEFT_STYLE) {
            addView(text);
            addView(dot);
        } else {
            addView(dot);
            addView(text);
        }
    }

    public void setLabText(String labText) {
        this.labText = labText;
        text.setText(labText);
    }

    public String getLabText() {
        return labText;
    }

    public void addLabelBean(LabelBean labelBean) {
        labelBeans.add(labelBean);
    }

    public LabelBean[] getDataForArr() {
        return labelBeans.toArray(new LabelBean[labelBeans.size()]);
    }

    /** Shows a saved label: its style and text, with its point at (x, y) of the parent. */
    public void setLabelBean(int x, int y, int style, LabelBean... labelData) {
        labelBeans.clear();
        labelBeans.addAll(Arrays.asList(labelData));
        // The text comes from the first bean only; with no beans, the old text stays.
        if (labelData.length > 0) setLabText(labelData[0].getText());
        this.style = style;
        // The style and the child order are set before placement, because setViewSize depends on
        // both the style and the measured width.
        arrange();
        mPointAtPc.set(x, y);
        // placed is set first, so setViewSize places the view directly instead of centring it.
        placed = true;
        setViewSize();
    }

    public int getCurrentStyle() {
        return style;
    }

    /** 1: the text lies left of the point, 2: right of it. */
    public int getDirection() {
        return style == ONE_LEFT_STYLE ? 1 : 2;
    }

    public PointF getPointAt() {
        // Returns the live point, not a copy, so changing it moves the anchor without moving the
        // view until setViewSize runs.
        return mPointAtPc;
    }

    public float getSepLeft() {
        return sepLeft;
    }

    public float getSepTop() {
        return sepTop;
    }

    public void setPercentXY(float percentX, float percentY) {
        // Only stores the fractions; the view is not moved.
        sepLeft = percentX;
        sepTop = percentY;
    }

    /**
     * Places the view so that its dot lies on mPointAtPc; a label never placed goes to the middle
     * of its parent once the parent is laid out.
     */
    public void setViewSize() {
        if (!placed) {
            // Posting waits until the view is attached and the parent is laid out. The placed
            // check in the runnable keeps it from overriding a point that setLabelBean set in the
            // meantime.
            post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup parent = (ViewGroup) getParent();
                    if (parent == null || placed) return;
                    // Example: in a 1080 by 1440 parent the point becomes (540, 720), and
                    // updatePercent then gives 0.5 and 0.5.
                    mPointAtPc.set(parent.getWidth() / 2f, parent.getHeight() / 2f);
                    placed = true;
                    setViewSize();
                    updatePercent();
                }
            });
            return;
        }
        // Unspecified specs give the row's natural size, which the offsets below need before the
        // next layout pass.
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        float half = dp(10) / 2f;
        // Example at density 2, so half is 10: with a measured width of 200 and a point x of 540,
        // right style puts x at 530 and left style at 540-200+10 = 350. The dot's centre is at 540
        // in both.
        setX(style == ONE_LEFT_STYLE ? mPointAtPc.x - getMeasuredWidth() + half : mPointAtPc.x - half);
        // Centres the row vertically on the point, since the children are centred vertically
        // within it.
        setY(mPointAtPc.y - getMeasuredHeight() / 2f);
    }

    private void updatePercent() {
        ViewGroup parent = (ViewGroup) getParent();
        // Skipped while unattached or while the parent has no size, to avoid dividing by zero; the
        // fractions then keep their old values.
        if (parent != null && parent.getWidth() > 0 && parent.getHeight() > 0) {
            // Example: a point at (270, 360) in a 1080 by 1440 parent gives 0.25 and 0.25.
            setPercentXY(mPointAtPc.x / parent.getWidth(), mPointAtPc.y / parent.getHeight());
        }
    }

    public void setOnLabelViewTouchListener(OnLabelViewTouchListener listener) {
        this.touchListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewGroup parent = (ViewGroup) getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getRawX();
                downY = lastY = event.getRawY();
                // Keeps a scrolling or zooming parent from taking the drag away.
                if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                if (touchListener != null) touchListener.onlabelViewTouchDown(this);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastX, dy = event.getRawY() - lastY;
                // The anchor moves with the view, so after a drag setViewSize would put the view
                // back where it was dropped.
                mPointAtPc.offset(dx, dy);
                setX(getX() + dx);
                setY(getY() + dy);
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (parent != null) parent.requestDisallowInterceptTouchEvent(false);
                // A tap is a release within 4 dp of the press on both axes; a cancel never flips
                // the label.
                boolean tap = Math.abs(event.getRawX() - downX) < dp(4) && Math.abs(event.getRawY() - downY) < dp(4);
                if (tap && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    style = style == ONE_LEFT_STYLE ? ONE_RIGHT_STYLE : ONE_LEFT_STYLE;
                    arrange();
                    setViewSize();
                } else if (parent != null && inRubbish(parent)) {
                    if (touchListener != null) touchListener.onLabelViewInRubbish(this);
                }
                // Runs for taps, drops and cancels alike, so the fractions follow the last
                // position even for a view about to be removed.
                updatePercent();
                // Called last, after any flip or bin report.
                if (touchListener != null) touchListener.onlabelViewTouchUp(this);
                return true;
        }
        // Other actions, such as a second pointer going down, get the default handling.
        return super.onTouchEvent(event);
    }

    private boolean inRubbish(ViewGroup parent) {
        float cx = getX() + getWidth() / 2f, bottom = getY() + getHeight();
        // Example: in a 1080 by 1920 parent at density 2, the bottom edge must pass 1824 and the
        // centre must be within 180 of 540, that is, between 360 and 720.
        return bottom > parent.getHeight() - dp(48) && Math.abs(cx - parent.getWidth() / 2f) < parent.getWidth() / 6f;
    }
}
