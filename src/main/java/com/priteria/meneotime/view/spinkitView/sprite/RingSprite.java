/*
 * Strokes a circle centred in its draw bounds, with a stroke a tenth of the smaller side, in the
 * sprite's colour and alpha. It has no animation of its own.
 */
package com.priteria.meneotime.view.spinkitView.sprite;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * A ring as large as its draw bounds allow, its stroke a tenth of its diameter.
 */
public class RingSprite extends Sprite {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RingSprite() {
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public android.animation.ValueAnimator onCreateAnimation() {
        return null;
    }

    @Override
    protected void drawSelf(Canvas canvas) {
        Rect b = getDrawBounds();
        float size = Math.min(b.width(), b.height());
        paint.setStrokeWidth(size / 10f);
        paint.setColor(getColor());
        paint.setAlpha(getAlpha());
        // The stroke is centred on the path, so the radius is pulled in by half the stroke
        // (size/20) to keep the outer edge inside the bounds. For a 100 px square the stroke is 10
        // px and the radius 45 px, reaching out to 50.
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), size / 2f - size / 20f, paint);
    }
}
