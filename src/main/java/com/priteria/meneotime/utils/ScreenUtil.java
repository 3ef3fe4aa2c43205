package com.priteria.meneotime.utils;

import android.content.Context;
import android.view.View;

public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The view's measured height (isHeight true) or width (false); a view not laid out yet is
     * measured first.
     */
    public static int getViewHeight(View view, boolean isHeight) {
        if (view.getMeasuredHeight() == 0 && view.getMeasuredWidth() == 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
        }
        return isHeight ? view.getMeasuredHeight() : view.getMeasuredWidth();
    }
}
