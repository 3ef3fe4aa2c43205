/*
 * Fills a circle centred in its draw bounds, with the sprite's colour and current alpha. It has no
 * animation of its own, so subclasses override onCreateAnimation to move it.
 */
package com.priteria.meneotime.view.spinkitView.sprite;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * A filled circle as large as its draw bounds allow.
 */
public class CircleSprite extends Sprite {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public android.animation.ValueAnimator onCreateAnimation() {
        return null;
    }

    @Override
    protected void drawSelf(Canvas canvas) {
        Rect b = getDrawBounds();
        paint.setColor(getColor());
        // setColor also sets the paint's alpha, so the sprite's alpha is applied afterwards and
        // decides the transparency instead of the colour's.
        paint.setAlpha(getAlpha());
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), Math.min(b.width(), b.height()) / 2f, paint);
    }
}
