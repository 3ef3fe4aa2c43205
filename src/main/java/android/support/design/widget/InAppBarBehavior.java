package android.support.design.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

/**
 * The app's behaviour for the photo picker's collapsing preview (own code; it sits in this
 * package to reach AppBarLayout.Behavior's package-private offset setter). scrollingY is how far
 * the bar can collapse; animateOffsetTo(-scrollingY) collapses it, animateOffsetTo() opens it.
 */
public class InAppBarBehavior extends AppBarLayout.Behavior {

    public int scrollingY;
    private CoordinatorLayout parent;
    private AppBarLayout appBarLayout;
    private ValueAnimator animator;

    public InAppBarBehavior() {
    }

    public InAppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, abl, layoutDirection);
        this.parent = parent;
        this.appBarLayout = abl;
        scrollingY = abl.getTotalScrollRange();
        return handled;
    }

    public void setExpanded(boolean expanded, boolean animate) {
        if (appBarLayout != null) appBarLayout.setExpanded(expanded, animate);
    }

    /** Opens the bar fully. */
    public void animateOffsetTo() {
        animateOffsetTo(0);
    }

    /** Moves the bar to offset (0 open, -scrollingY collapsed), telling its dependants. */
    public void animateOffsetTo(int offset) {
        if (parent == null || appBarLayout == null) return;
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(getTopAndBottomOffset(), offset);
        animator.setDuration(250);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderTopBottomOffset(parent, appBarLayout, (Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
