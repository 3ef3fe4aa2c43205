package com.priteria.meneotime.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The flow layout of the filter and SKU pop-ups; it wraps its tags like FlowLayout.
 */
public class FlowlayoutNew extends FlowLayout {

    public FlowlayoutNew(Context context) {
        super(context);
    }

    public FlowlayoutNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
