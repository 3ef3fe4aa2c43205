/*
 * Wraps a ValueAnimator. setValueAnimator builds the animator for a float range and hooks it to
 * the two listener fields, the add methods fill those fields, and startAnimator runs it. The
 * fields are read at each callback, so listeners may be set before or after setValueAnimator.
 * startAnimator does nothing until setValueAnimator has run.
 */
package com.priteria.meneotime.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * Runs a float from one value to another over a time and reports each step and the end.
 */
public class AnimUtils {

    private ValueAnimator valueAnimator;
    private UpdateListener updateListener;
    private EndListener endListener;

    public interface UpdateListener {
        void progress(float progress);
    }

    public interface EndListener {
        void endUpdate(Animator animator);
    }

    public void setValueAnimator(float from, float to, long duration) {
        // Each call builds a new animator and replaces the field; an earlier animator is no longer
        // reachable from here.
        valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (updateListener != null) {
                    // ofFloat animates Float values. For example, from 0 to 1 over 300 ms reports
                    // values that rise to 1.
                    updateListener.progress((Float) animation.getAnimatedValue());
                }
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (endListener != null) {
                    endListener.endUpdate(animation);
                }
            }
        });
    }

    public void addUpdateListener(UpdateListener listener) {
        // Only one listener is kept, so a second call replaces the first.
        updateListener = listener;
    }

    public void addEndListner(EndListener listener) {
        endListener = listener;
    }

    public void startAnimator() {
        if (valueAnimator != null) {
            valueAnimator.start();
        }
    }
}
