package com.priteria.meneotime.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog whose clicks are handed to an OnCenterItemClickListener with the clicked view.
 */
public class MyDialog extends Dialog {

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(MyDialog dialog, View view);
    }

    public MyDialog(Context context) {
        super(context);
    }
}
