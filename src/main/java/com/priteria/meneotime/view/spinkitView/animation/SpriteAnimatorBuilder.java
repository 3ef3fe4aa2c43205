/*
 * Collects one PropertyValuesHolder per call to scale or alpha, each made of key frames that pair
 * a fraction of the cycle with a value. build turns the collected holders into an ObjectAnimator
 * on the sprite, driven through the sprite's SCALE and ALPHA properties. The animator repeats
 * forever with the chosen duration (2000 ms by default) and interpolator (linear by default). Each
 * setter returns the same builder so calls chain.
 */
package com.priteria.meneotime.view.spinkitView.animation;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.priteria.meneotime.view.spinkitView.animation.interpolator.KeyFrameInterpolator;
import com.priteria.meneotime.view.spinkitView.sprite.Sprite;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a sprite's endless key-frame animator: each property gets one value per fraction.
 */
public class SpriteAnimatorBuilder {

    private final Sprite sprite;
    private final List<PropertyValuesHolder> holders = new ArrayList<>();
    private Interpolator interpolator = new LinearInterpolator();
    private long duration = 2000;

    public SpriteAnimatorBuilder(Sprite sprite) {
        this.sprite = sprite;
    }

    /**
     * fractions and values pair by index, so the values need at least as many entries as fractions
     * or the loop throws. Fractions {0, 0.5, 1} with values {0, 1, 0} grow the sprite to full size
     * at mid-cycle and shrink it back.
     */
    public SpriteAnimatorBuilder scale(float[] fractions, float... scale) {
        Keyframe[] frames = new Keyframe[fractions.length];
        for (int i = 0; i < fractions.length; i++) frames[i] = Keyframe.ofFloat(fractions[i], scale[i]);
        holders.add(PropertyValuesHolder.ofKeyframe(Sprite.SCALE, frames));
        return this;
    }

    /**
     * Same pairing as scale, but with int alpha values for the ALPHA property.
     */
    public SpriteAnimatorBuilder alpha(float[] fractions, int... alpha) {
        Keyframe[] frames = new Keyframe[fractions.length];
        for (int i = 0; i < fractions.length; i++) frames[i] = Keyframe.ofInt(fractions[i], alpha[i]);
        holders.add(PropertyValuesHolder.ofKeyframe(Sprite.ALPHA, frames));
        return this;
    }

    public SpriteAnimatorBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    public SpriteAnimatorBuilder interpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    /**
     * Eases each span between the given fractions on its own. Pass the same fractions used for the
     * key frames so each step starts and stops slowly.
     */
    public SpriteAnimatorBuilder easeInOut(float... fractions) {
        return interpolator(KeyFrameInterpolator.easeInOut(fractions));
    }

    /**
     * Each build makes a new animator from the holders collected so far. With no holders the
     * animator runs but changes nothing on the sprite.
     */
    public ValueAnimator build() {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(sprite,
                holders.toArray(new PropertyValuesHolder[holders.size()]));
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(interpolator);
        return animator;
    }
}
