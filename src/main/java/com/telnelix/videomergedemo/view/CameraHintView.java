package com.telnelix.videomergedemo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The layer over the camera preview where touch feedback shows; hideAll clears it.
 */
public class CameraHintView extends View {

    public CameraHintView(Context context) {
        super(context);
    }

    public CameraHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hideAll() {
        setVisibility(INVISIBLE);
    }
}
