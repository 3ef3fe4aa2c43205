package com.priteria.im.utils;

import android.view.View;

/**
 * A click listener that can tell a second press within a second of the previous one.
 */
public abstract class OnClickListener implements View.OnClickListener {
    private static final int SPACE_TIME = 1000;
    private long lastClickTime = 0;

    /** True when this press came within SPACE_TIME ms of the previous one. */
    public boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean isDoubleClick = currentTime - lastClickTime <= SPACE_TIME;
        lastClickTime = currentTime;
        return isDoubleClick;
    }

    @Override
    public abstract void onClick(View v);
}
