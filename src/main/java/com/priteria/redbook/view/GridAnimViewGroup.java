/*
 * Stacks a photo cropper or a camera preview, a grid overlay and a label in one frame that is
 * either square or full size, and passes every touch to the first two of them. onLayout places the
 * children by index and records the cropper, camera and grid. dispatchTouchEvent then feeds those
 * recorded children directly instead of using normal hit testing. On a press it can also centre a
 * focus view at the touch point and play a shrinking animation on it.
 */
package com.priteria.redbook.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.edmodo.cropper.CropImageView;
import com.priteria.redbook.R;

public class GridAnimViewGroup extends ViewGroup {

    private CustomCamera mSurfaceView;
    private CropImageView mPhotoView;
    private AlphaGridView mAlphaGridView;
    private ScaleAnimation mScaleAnim;
    private View mView;
    private final String TAG = getClass().getSimpleName();
    public GridAnimViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        int currentX = (int) ev.getRawX();
        int currentY = (int) ev.getRawY();
        // Children are known only after the first layout; before that these fields are null and
        // events go nowhere. Each recorded child gets every event wherever it lands, and super is
        // never called, so any other child, such as the label, receives none.
        if (mAlphaGridView != null) {
            mAlphaGridView.dispatchTouchEvent(ev);
        }
        if (mPhotoView != null) {
            mPhotoView.dispatchTouchEvent(ev);
        }
        if (mSurfaceView != null) {
            mSurfaceView.dispatchTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (mView != null) {
                float mfocusX = ev.getX();
                float mfocusY = ev.getY();
                float halfWidth = mView.getWidth()/2;
                float halfHeight = mView.getHeight()/2;
                // Centres mView on the press in group coordinates: a 100 px wide view pressed at
                // x=300 spans 250 to 350.
                mView.layout((int)(mfocusX-halfWidth),(int)(mfocusY-halfHeight),(int) (mfocusX+halfWidth),(int)(mfocusY+halfHeight));
                mView.setVisibility(VISIBLE);
                showScaleAnim();
            }
        }

        // Consuming every event keeps the whole gesture coming here.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    private void showScaleAnim() {
        // Shrinks the view from three times its size to normal about its own centre over 800 ms,
        // then hides it. Each press builds a new animation.
        mScaleAnim = new ScaleAnimation(3.0f, 1.0f, 3.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mScaleAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mView.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mScaleAnim.setDuration(800);
        mView.startAnimation(mScaleAnim);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A camera first child keeps both specs. Otherwise the height uses the width spec, which
        // makes the group square. The children are then measured within the group's size.
        if(getChildCount()>0 && getChildAt(0) instanceof SurfaceView){
            super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        }else{
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
        measureChildren(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

@Override
public boolean onInterceptHoverEvent(MotionEvent event) {
    return super.onInterceptHoverEvent(event);
}

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();

        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);

            // 循环拿到三个子view
            if (index == 0) {
                // The first child decides the mode: a cropper or a camera fills the whole group,
                // and a child of any other type is neither placed nor recorded.
                if (child instanceof CropImageView) {
                    child.layout(0, 0, getWidth(), getHeight());
                    mPhotoView = (CropImageView) child;
                } else if (child instanceof CustomCamera) {
                    child.layout(0, 0, getWidth(), getHeight());
                    mSurfaceView = (CustomCamera) child;
                }
            } else if (index == 1) {
                // mSurfaceView was set earlier in this same pass by child 0, so in camera mode the
                // overlay is inset from the top by take_pic_close_height and from the bottom by
                // take_pic_btn_height.
                if (mSurfaceView != null){
                    child.layout(0, (int) getResources().getDimension(R.dimen.take_pic_close_height), getWidth(), (int) (getHeight() - getResources().getDimension(R.dimen.take_pic_btn_height)));
                }else{
                    child.layout(0, 0, getWidth(), getHeight());
                }
                if (child instanceof AlphaGridView) {
                    mAlphaGridView = (AlphaGridView) child;
                    mAlphaGridView.setBackgroundColor(Color.TRANSPARENT);
                }
            }else if (index == 2) {
                int width = child.getLayoutParams().width;
                int height = child.getLayoutParams().height;
                if (child instanceof TextView) {
                    // A TextView as the third child gets a fixed box 130 by 70 px, 30 px above the
                    // bottom. Any other third child, and any child after the third, is not laid
                    // out.
                    child.layout(50, getHeight() - 100, 180, getHeight()-30);
                }

            }
        }// for
    }

    /**
     * Checks a raw screen point against the view's on-screen bounds, edges included: a 100 px view
     * at screen x=20 accepts x from 20 to 120. A null view gives false.
     */
    private boolean isTouchPointInView(View view, int x, int y) {
        boolean isPointInView = false;
        if (view != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int right = left + view.getMeasuredWidth();
            int bottom = top + view.getMeasuredHeight();
            int w = view.getWidth();
            if (y >= top && y <= bottom && x >= left && x <= right) {
                isPointInView = true;
            }
        }
        return isPointInView;
    }
}
