/*
 * Splits the animation time into spans at the given fractions and runs the wrapped interpolator
 * inside each span, mapping its 0..1 result back into that span. Each key frame is still reached
 * at its own fraction, while the motion between two key frames follows the wrapped curve. The two
 * factories wrap either the shared ease-in-out curve or a cubic path.
 */
package com.priteria.meneotime.view.spinkitView.animation.interpolator;

import android.support.v4.view.animation.PathInterpolatorCompat;
import android.view.animation.Interpolator;

/**
 * Applies one interpolator inside each span between key-frame fractions, so that every step of
 * a key-frame animation eases on its own.
 */
public class KeyFrameInterpolator implements Interpolator {

    private final Interpolator interpolator;
    private final float[] fractions;

    public KeyFrameInterpolator(Interpolator interpolator, float... fractions) {
        this.interpolator = interpolator;
        this.fractions = fractions;
    }

    public static KeyFrameInterpolator easeInOut(float... fractions) {
        return new KeyFrameInterpolator(Ease.inOut(), fractions);
    }

    public static KeyFrameInterpolator pathInterpolator(float controlX1, float controlY1,
                                                        float controlX2, float controlY2, float... fractions) {
        return new KeyFrameInterpolator(PathInterpolatorCompat.create(controlX1, controlY1, controlX2, controlY2), fractions);
    }

    @Override
    public float getInterpolation(float input) {
        for (int i = 0; i + 1 < fractions.length; i++) {
            float start = fractions[i], end = fractions[i + 1];
            // The first span containing input wins, so an input on a shared boundary uses the
            // earlier span. Example with fractions {0, 0.5, 1}: input 0.25 is halfway through the
            // first span, giving 0 + f(0.5) × 0.5.
            if (input >= start && input <= end && end > start) {
                return start + interpolator.getInterpolation((input - start) / (end - start)) * (end - start);
            }
        }
        // Input outside every span, or fewer than two fractions, leaves the time unchanged.
        return input;
    }
}
