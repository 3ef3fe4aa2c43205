/*
 * Draws a ring that expands while fading, reaching full size at 70% of each one-second cycle and
 * then only fading out.
 */
package com.priteria.meneotime.view.spinkitView.style;

import android.animation.ValueAnimator;

import com.priteria.meneotime.view.spinkitView.animation.SpriteAnimatorBuilder;
import com.priteria.meneotime.view.spinkitView.animation.interpolator.KeyFrameInterpolator;
import com.priteria.meneotime.view.spinkitView.sprite.RingSprite;

public class PulseRing extends RingSprite {
    public PulseRing() {
        // Starts at zero scale so the ring is hidden before the animation begins.
        setScale(0);
    }

    @Override
    public ValueAnimator onCreateAnimation() {
        // At fraction 0.7 (700 ms) the ring is full size at alpha 178; for the last 300 ms scale
        // holds at 1 while alpha falls to 0.
        float[] fractions = new float[]{0f, .7f, 1f};

        return new SpriteAnimatorBuilder(this).
                scale(fractions, 0, 1, 1).
                alpha(fractions, 255, 178, 0).
                duration(1000).
                interpolator(KeyFrameInterpolator.pathInterpolator(0.21f, 0.53f, 0.56f, 0.8f, fractions)).
                build();
    }
}
