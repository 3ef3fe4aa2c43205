/*
 * Supplies an ease-in-out interpolator built from a cubic Bezier curve with control points (0.42,
 * 0) and (0.58, 1), slow at both ends and fastest in the middle.
 */
package com.priteria.meneotime.view.spinkitView.animation.interpolator;

import android.support.v4.view.animation.PathInterpolatorCompat;
import android.view.animation.Interpolator;

/**
 * <br> ClassName:   Ease
 */
public class Ease {
    public static Interpolator inOut() {
        return PathInterpolatorCompat.create(0.42f, 0f, 0.58f, 1f);
    }
}
