/*
 * Shows like animations as throwaway child views: each praise adds one oval dot at the bottom
 * centre, moves it up and sideways while fading, and removes it when the animation ends. A tap on
 * the whole view adds a dot and notifies the listener, but dots appear only once onStart has been
 * called.
 */
package com.priteria.meneotime.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Random;

/**
 * The live room's like area: each praise sends a small coloured dot floating up from the bottom
 * and fading out. Tapping the area praises and tells the OnLikeClickListener.
 */
public class AlivcLikeView extends FrameLayout {

    private static final int[] COLORS = {0xFFFF4081, 0xFFFF9800, 0xFF03A9F4, 0xFF8BC34A};

    public interface OnLikeClickListener {
        void onLike();
    }

    private final Random random = new Random();
    private OnLikeClickListener listener;
    private boolean started;

    public AlivcLikeView(Context context) {
        this(context, null);
    }

    public AlivcLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addPraiseWithCallback();
                if (listener != null) listener.onLike();
            }
        });
    }

    public void setOnLikeClickListener(OnLikeClickListener listener) {
        this.listener = listener;
    }

    /** Praises shown before onStart are dropped. */
    public void onStart() {
        started = true;
    }

    public void addPraiseWithCallback() {
        if (!started) return;
        // Dots are 24 dp square, e.g. 72 px at density 3.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        final View dot = new View(getContext());
        ShapeDrawable shape = new ShapeDrawable(new OvalShape());
        shape.getPaint().setColor(COLORS[random.nextInt(COLORS.length)]);
        dot.setBackground(shape);
        addView(dot, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // Rises to the top edge once the view has a height; before layout it rises eight dot sizes
        // instead.
        float rise = getHeight() > 0 ? getHeight() - size : size * 8;
        // Sideways drift is up to one dot size either way, since nextFloat() - 0.5 lies in [-0.5,
        // 0.5).
        dot.animate().translationY(-rise).translationX((random.nextFloat() - 0.5f) * size * 2).alpha(0f)
                .setDuration(1500).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the dot at the end keeps finished dots from piling up as children.
                removeView(dot);
            }
        });
    }
}
