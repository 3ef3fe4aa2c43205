package com.priteria.redbook.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.priteria.meneotime.view.FlowLayout;

/**
 * The tag screen's history and keyword layout; it wraps its tags like the app's FlowLayout.
 */
public class ZFlowLayout extends FlowLayout {

    public ZFlowLayout(Context context) {
        super(context);
    }

    public ZFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
