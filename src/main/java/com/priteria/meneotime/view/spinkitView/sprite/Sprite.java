/*
 * Base for every loading shape: a Drawable that keeps its own scale, alpha, colour and a separate
 * draw rectangle. It draws by scaling the canvas about that rectangle's centre and then calling
 * the subclass's drawSelf. The SCALE and ALPHA properties let an ObjectAnimator drive those
 * values. start creates the subclass's animator once, delays it by the animation delay, and on
 * each frame invalidates through the Drawable callback. Setting bounds resets the draw rectangle,
 * so a subclass that places a sprite elsewhere calls setDrawBounds after the bounds are set.
 */
package com.priteria.meneotime.view.spinkitView.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.Property;

/**
 * One animated shape of a loading indicator. It draws itself (drawSelf) into its draw bounds,
 * scaled about their centre and with its alpha; onCreateAnimation gives the animator that moves
 * those values, which runs forever once started, after the animation delay.
 */
public abstract class Sprite extends Drawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    /**
     * Animator targets that go through setScale and setAlpha, so each animated value also
     * invalidates the drawable.
     */
    public static final Property<Sprite, Float> SCALE = new Property<Sprite, Float>(Float.class, "scale") {
        @Override
        public Float get(Sprite s) {
            return s.getScale();
        }

        @Override
        public void set(Sprite s, Float value) {
            s.setScale(value);
        }
    };

    public static final Property<Sprite, Integer> ALPHA = new Property<Sprite, Integer>(Integer.class, "alpha") {
        @Override
        public Integer get(Sprite s) {
            return s.getAlpha();
        }

        @Override
        public void set(Sprite s, Integer value) {
            s.setAlpha(value);
        }
    };

    private float scale = 1f;
    private int alpha = 255;
    private int color;
    private int animationDelay;
    private ValueAnimator animator;
    /**
     * Where drawSelf paints. It can differ from the Drawable bounds when a container places
     * children inside a shared area.
     */
    private final Rect drawBounds = new Rect();

    public abstract ValueAnimator onCreateAnimation();

    protected abstract void drawSelf(Canvas canvas);

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
        invalidateSelf();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    public void setAnimationDelay(int animationDelay) {
        this.animationDelay = animationDelay;
    }

    public int getAnimationDelay() {
        return animationDelay;
    }

    public Rect getDrawBounds() {
        return drawBounds;
    }

    public void setDrawBounds(int left, int top, int right, int bottom) {
        drawBounds.set(left, top, right, bottom);
    }

    public void setDrawBounds(Rect bounds) {
        drawBounds.set(bounds);
    }

    /** The largest square centred in rect. */
    public Rect clipSquare(Rect rect) {
        // For a 200×100 rect centred at (100, 50) the size is 100, giving (50, 0, 150, 100). An
        // odd side loses a pixel: 101 gives a half-size of 50, so the square is 100 wide.
        int size = Math.min(rect.width(), rect.height());
        int cx = rect.centerX(), cy = rect.centerY();
        return new Rect(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Whenever the bounds change, the draw rectangle is set equal to them, overwriting
        // anything set earlier with setDrawBounds.
        setDrawBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // Scaling about the draw rectangle's centre, not the bounds', shrinks a child in its own
        // place. save and restore keep the scale from reaching later drawing on the same canvas.
        canvas.scale(scale, scale, drawBounds.exactCenterX(), drawBounds.exactCenterY());
        drawSelf(canvas);
        canvas.restore();
    }

    @Override
    public void start() {
        // The animator is created on the first start only. A sprite whose onCreateAnimation
        // returns null stays still, and start then does nothing.
        if (animator == null) {
            animator = onCreateAnimation();
            if (animator == null) return;
            animator.addUpdateListener(this);
            animator.setStartDelay(animationDelay);
        }
        // Checking isStarted keeps a second start call from restarting an animation that is
        // running or still in its delay.
        if (!animator.isStarted()) animator.start();
    }

    @Override
    public void stop() {
        if (animator != null) {
            // Listeners are removed before end, so ending does not call onAnimationUpdate again.
            // Dropping the animator lets the next start build a fresh one.
            animator.removeAllUpdateListeners();
            animator.end();
            animator = null;
        }
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Without a callback, such as when nothing has set one, frames change the values but
        // nothing is asked to redraw.
        Callback callback = getCallback();
        if (callback != null) callback.invalidateDrawable(this);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the alpha and anti-aliased edges leave pixels partly
        // transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
