/*
 * A ViewPager that ignores swipes while the static flag GO_TOUTH_CHILD is true, but still passes
 * touches through to its children. Because the flag is static, changing it affects every instance
 * at once.
 */
package com.priteria.meneotime.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoSlideViewPager extends ViewPager {
    //禁止viewpager滑动
    public static boolean GO_TOUTH_CHILD = true;

    public NoSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {


        if (GO_TOUTH_CHILD) {

            return false;

        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override

    public boolean onTouchEvent(MotionEvent ev) {

        // Returning false here means the pager does not consume the gesture, so it never pages by
        // swipe while the flag is set.
        if (GO_TOUTH_CHILD) {

            return false;

        }
        return super.onTouchEvent(ev);
    }


}
