package com.priteria.meneotime.view.QBadge;

import android.content.Context;

public class DisplayUtil {

    /** Pixels for dp at the screen's density, rounded. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
