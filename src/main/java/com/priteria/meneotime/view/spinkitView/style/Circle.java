/*
 * Places twelve circle dots evenly round a square fitted in the bounds. Each dot scales 0 → 1 → 0
 * over 1200 ms, easing within each half. Each dot starts 100 ms after the one before, so the peak
 * travels clockwise round the ring.
 */
package com.priteria.meneotime.view.spinkitView.style;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.priteria.meneotime.view.spinkitView.animation.SpriteAnimatorBuilder;
import com.priteria.meneotime.view.spinkitView.sprite.CircleSprite;
import com.priteria.meneotime.view.spinkitView.sprite.Sprite;
import com.priteria.meneotime.view.spinkitView.sprite.SpriteContainer;

/**
 * Twelve dots on a ring that grow and shrink one after the other, so the pulse runs round the ring.
 */
public class Circle extends SpriteContainer {

    private static final int DOTS = 12;

    @Override
    public Sprite[] onCreateChild() {
        Sprite[] dots = new Sprite[DOTS];
        for (int i = 0; i < DOTS; i++) {
            dots[i] = new Dot();
            // 1200 / 12 = 100 ms, so dot i waits i × 100 ms. The last dot starts 1100 ms in, just
            // before the first begins its next cycle.
            dots[i].setAnimationDelay(1200 / DOTS * i);
        }
        return dots;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect rect = clipSquare(bounds);
        // A dot's radius is a sixth of the ring radius. For a 120 px square, radius 60 gives dots
        // of radius 10 whose centres sit 50 px from the middle, so the dots touch the edge.
        int radius = rect.width() / 2;
        int dot = radius / 6;
        for (int i = 0; i < getChildCount(); i++) {
            // Angle 0 is straight up, because x uses sine and y subtracts cosine. Dot i = 3 (90°)
            // lands to the right of the centre.
            double angle = 2 * Math.PI * i / DOTS;
            int x = rect.centerX() + (int) ((radius - dot) * Math.sin(angle));
            int y = rect.centerY() - (int) ((radius - dot) * Math.cos(angle));
            // Set after super.onBoundsChange, which had reset every child's draw rectangle to the
            // full bounds.
            getChildAt(i).setDrawBounds(x - dot, y - dot, x + dot, y + dot);
        }
    }

    private class Dot extends CircleSprite {
        Dot() {
            // Starts at scale 0 so each dot stays hidden through its start delay.
            setScale(0f);
        }

        @Override
        public ValueAnimator onCreateAnimation() {
            float[] fractions = new float[]{0f, 0.5f, 1f};
            return new SpriteAnimatorBuilder(this).
                    scale(fractions, 0f, 1f, 0f).
                    duration(1200).
                    easeInOut(fractions).
                    build();
        }
    }
}
