/*
 * A ViewPager whose height follows the page at currentPosition. Callers register each page's view
 * with setChildView. onMeasure measures that view with unbounded height and forces the pager to
 * exactly that height. resetHeight switches the position and writes the last measured height into
 * the layout params.
 */
package com.pelmelin.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Description:流行搭配的viewpager
 */

public class FashionCenterViewPager extends ViewPager {

    private Map<Integer, View> childViewMap;
    private int currentPosition;//当前item的位置

    /**
     * The last height found in onMeasure; it stays 0 until a registered child at the current
     * position is measured.
     */
    private int height = 0;

    public FashionCenterViewPager(@NonNull Context context) {
        super(context,null);
        childViewMap = new LinkedHashMap<>();
    }

    public FashionCenterViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        childViewMap = new LinkedHashMap<>();
    }

    public void setChildView(int position, View childView) {
        // In a LinkedHashMap, removing first moves a replaced position to the end of insertion
        // order.
        if (childViewMap.get(position) != null) {
            childViewMap.remove(position);
        }
        childViewMap.put(position, childView);
    }

    public void resetHeight(int current) {
        currentPosition = current;
        // Compares the entry count, not the keys: with positions 0 and 1 registered, current 1
        // passes and 2 does not.
        if (childViewMap.size() > current) {
            // The cast requires the parent to supply RecyclerView.LayoutParams.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height);
            } else {
                layoutParams.height = height;
            }
            // setLayoutParams requests a new layout, in which onMeasure measures the page at the
            // new position.
            setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //测量当前item的高度
        if (childViewMap.size() > currentPosition) {
            View child = childViewMap.get(currentPosition);
            if (child != null) {
                child.measure(widthMeasureSpec,
                        MeasureSpec.makeMeasureSpec(0,
                                MeasureSpec.UNSPECIFIED));
                height = child.getMeasuredHeight();
            }
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
