/*
 * A styled text view used as a badge: the constructor sets padding, minimum width, centred white
 * text and a rounded background, and bindTarget wraps the target in a FrameLayout placed at the
 * target's former index with its former layout params, the target filling it and the badge 16 dp
 * tall at the top end.
 */
package com.priteria.meneotime.view.QBadge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A red round count badge pinned to the top right corner of another view. bindTarget puts the
 * target and the badge into one frame that takes the target's place in its parent.
 */
public class QBadgeView extends AppCompatTextView {

    public QBadgeView(Context context) {
        super(context);
        int pad = DisplayUtil.dp2px(context, 4);
        setPadding(pad, 0, pad, 0);
        // A 16 dp minimum width with 8 dp corners on a 16 dp height makes one digit a circle and
        // longer numbers a pill.
        setMinWidth(DisplayUtil.dp2px(context, 16));
        setGravity(Gravity.CENTER);
        setTextSize(10);
        setTextColor(Color.WHITE);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFE53935);
        bg.setCornerRadius(DisplayUtil.dp2px(context, 8));
        setBackground(bg);
    }

    public QBadgeView bindTarget(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        // A target with no parent is left as is, and the badge is not attached anywhere.
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout frame = new FrameLayout(getContext());
            frame.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            frame.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    DisplayUtil.dp2px(getContext(), 16), Gravity.TOP | Gravity.END));
            parent.addView(frame, index, lp);
        }
        return this;
    }

    public QBadgeView setBadgeNumber(int number) {
        setText(String.valueOf(number));
        return this;
    }
}
