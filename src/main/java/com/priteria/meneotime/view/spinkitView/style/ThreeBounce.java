/*
 * Lays out three circle sprites in a row inside a square and makes each grow and shrink in turn,
 * giving a bouncing-dots loader. onCreateChild builds the sprites, onChildCreated staggers their
 * start times, and onBoundsChange places them again whenever the drawable's bounds change.
 */
package com.priteria.meneotime.view.spinkitView.style;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.priteria.meneotime.view.spinkitView.animation.SpriteAnimatorBuilder;
import com.priteria.meneotime.view.spinkitView.sprite.CircleSprite;
import com.priteria.meneotime.view.spinkitView.sprite.Sprite;
import com.priteria.meneotime.view.spinkitView.sprite.SpriteContainer;

public class ThreeBounce extends SpriteContainer {

    @Override
    public Sprite[] onCreateChild() {
        return new Sprite[]{new Bounce(), new Bounce(), new Bounce()};
    }

    @Override
    public void onChildCreated(Sprite... children) {
        super.onChildCreated(children);
        // Delays each later dot by another 160 ms so the dots peak one after another; the first
        // dot's delay is left unchanged.
        children[1].setAnimationDelay(160);
        children[2].setAnimationDelay(320);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect rect = clipSquare(bounds);
        // Each dot is 2 * size, a quarter of the square's width, centred vertically: a 160 px
        // square gives size 20 and dots 40 px tall.
        int size = rect.width() / 8;
        int top = rect.centerY() - size;
        int bottom = rect.centerY() + size;

        for (int i = 0; i < getChildCount(); i++) {
            // Dots start at each third of the width: in a 160 px square at left 0, integer
            // division gives lefts 0, 53 and 106, each dot 40 px wide.
            int left = rect.left + rect.width() * i / 3;
            int right = left + 2 * size;
            getChildAt(i).setDrawBounds(left, top, right, bottom);
        }
    }


    private class Bounce extends CircleSprite {
        Bounce() {
            setScale(0f);
        }

        @Override
        public ValueAnimator onCreateAnimation() {
            // Scale rises to full at 40% (560 ms), shrinks back to zero at 80% (1120 ms), and
            // stays hidden for the rest of the 1400 ms cycle.
            float[] fractions = new float[]{0f, 0.4f, 0.8f, 1f};

            return new SpriteAnimatorBuilder(this).
                    scale(fractions, 0f, 1f, 0f, 0f).
                    duration(1400).
                    easeInOut(fractions).
                    build();
        }
    }
}
