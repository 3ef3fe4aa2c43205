/*
 * A sprite whose drawing and animation are those of its children. The constructor builds them from
 * onCreateChild and makes the container their Drawable callback, so a child's invalidation becomes
 * the container's. Colour, bounds, start and stop are passed down to every child. Subclasses that
 * place children elsewhere set their draw bounds after calling super.onBoundsChange.
 */
package com.priteria.meneotime.view.spinkitView.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A sprite made of child sprites (onCreateChild), drawn and animated together; the children
 * share its colour and, unless onBoundsChange places them, its bounds.
 */
public abstract class SpriteContainer extends Sprite implements Drawable.Callback {

    private final Sprite[] children;

    public SpriteContainer() {
        // onCreateChild runs from this constructor, before the subclass's own instance field
        // initialisers, so it cannot rely on fields set there.
        children = onCreateChild();
        onChildCreated(children);
    }

    public abstract Sprite[] onCreateChild();

    public void onChildCreated(Sprite... children) {
        for (Sprite child : children) child.setCallback(this);
    }

    public int getChildCount() {
        return children.length;
    }

    public Sprite getChildAt(int index) {
        return children[index];
    }

    @Override
    public ValueAnimator onCreateAnimation() {
        return null;
    }

    @Override
    public void setColor(int color) {
        super.setColor(color);
        for (Sprite child : children) child.setColor(color);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Each child gets the container's bounds, which also resets its draw rectangle to them.
        for (Sprite child : children) child.setBounds(bounds);
    }

    @Override
    protected void drawSelf(Canvas canvas) {
        for (Sprite child : children) {
            // Each child is drawn on a saved canvas state that is then restored, so one child's
            // transforms do not shift the next.
            int count = canvas.save();
            child.draw(canvas);
            canvas.restoreToCount(count);
        }
    }

    @Override
    public void start() {
        super.start();
        for (Sprite child : children) child.start();
    }

    @Override
    public void stop() {
        super.stop();
        for (Sprite child : children) child.stop();
    }

    @Override
    public boolean isRunning() {
        // Running is judged by the first child only. A container with no children reports not
        // running.
        return children.length > 0 && children[0].isRunning();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // Any child's invalidation redraws the whole container.
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
    }
}
