/*
 * Draws a circle that grows from nothing to full size while fading from opaque to transparent,
 * repeating in one-second cycles.
 */
package com.priteria.meneotime.view.spinkitView.style;

import android.animation.ValueAnimator;

import com.priteria.meneotime.view.spinkitView.animation.SpriteAnimatorBuilder;
import com.priteria.meneotime.view.spinkitView.sprite.CircleSprite;

/**
 * <br> ClassName:   Pulse
 * <br> Description:  波动
 *
 */
public class Pulse extends CircleSprite {

    public Pulse() {
        // Starts at zero scale so the circle is hidden until the animation's first frame.
        setScale(0f);
    }

    @Override
    public ValueAnimator onCreateAnimation() {
        // Only two keyframes, start and end, so scale 0 to 1 and alpha 255 to 0 change together
        // over the whole 1000 ms.
        float[] fractions = new float[]{0f, 1f};
        return new SpriteAnimatorBuilder(this)
                .scale(fractions, 0f, 1f)
                .alpha(fractions, 255, 0)
                .duration(1000)
                .easeInOut(fractions)
                .build();
    }

}
