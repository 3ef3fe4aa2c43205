package com.priteria.meneotime.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The download dialog of the app update: a horizontal bar with a message, counting up to setMax.
 */
public class CustomProgressbar extends ProgressDialog {

    public CustomProgressbar(Context context) {
        super(context);
        setProgressStyle(STYLE_HORIZONTAL);
    }
}
