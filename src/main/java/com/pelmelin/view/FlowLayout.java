package com.pelmelin.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The search and tab screens' tag layout; it wraps its tags like the app's FlowLayout.
 */
public class FlowLayout extends com.priteria.meneotime.view.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
