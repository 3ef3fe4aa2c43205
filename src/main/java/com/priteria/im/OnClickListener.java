/*
 * Click listener base that drops clicks arriving within MIN_CLICK_DELAY_TIME milliseconds of the
 * last accepted click. Every other click is passed to the abstract OnClickListener(View) method
 * that subclasses implement.
 */
package com.priteria.im;

import android.util.Log;
import android.view.View;

import java.util.Calendar;

public abstract class OnClickListener implements View.OnClickListener {
    // 两次点击按钮之间的点击间隔不能少于1000毫秒
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Kept per instance, so each listener debounces on its own. Starting at 0 lets the first click
     * through.
     */
    private long lastClickTime = 0L;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The gap must exceed 1000 ms. After a click accepted at 5000, a click at 5800 (gap 800)
        // is dropped and one at 6001 (gap 1001) passes. Dropped clicks do not reset the timer.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            Log.d("", "onClick: ");
            lastClickTime = currentTime;
            OnClickListener(v);
        }
    }

    public abstract void OnClickListener(View v);
}
