/*
 * Picks the picker's slide animation resource for a gravity and direction. BOTTOM is the only
 * gravity mapped, to slide in or slide out.
 */
package com.priteria.meneotime.utils.pickerview;

import android.view.Gravity;

import com.priteria.meneotime.R;

public class PickerViewAnimateUtil {

    private static final int INVALID = -1;

    /**
     * @param gravity
     * @param isInAnimation 是否为进入动画
     * @return
     */
    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        // Any other gravity returns INVALID (-1), which is not a resource id.
        int res = INVALID;
        switch (gravity) {
            case Gravity.BOTTOM:
                res = isInAnimation ? R.anim.pickerview_slide_in_bottom : R.anim.pickerview_slide_out_bottom;
                break;
        }
        return res;
    }
}
