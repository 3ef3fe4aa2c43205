package com.telnelix.videomergedemo.utils;

import android.app.Dialog;
import android.content.Context;

/**
 * The recorder's picture choice dialog (the record screen only keeps a field of this type).
 */
public class SelectPicDialog extends Dialog {

    public SelectPicDialog(Context context) {
        super(context);
    }
}
