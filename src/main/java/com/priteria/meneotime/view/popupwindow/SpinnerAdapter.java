/*
 * Binds SpinnerTextObject items to a drop-down through BaseSpinnerAdapter, passing the context up
 * unchanged.
 */
package com.priteria.meneotime.view.popupwindow;

import android.content.Context;

public class SpinnerAdapter extends BaseSpinnerAdapter<SpinnerTextObject>{

    public SpinnerAdapter(Context c) {
        super(c);
    }
}
