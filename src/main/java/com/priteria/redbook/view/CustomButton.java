/*
 * A plain AppCompatButton subclass that adds only the two constructors; the AttributeSet one lets
 * it be inflated from XML.
 */
package com.priteria.redbook.view;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * The picker's fill/fit button over the preview.
 */
public class CustomButton extends AppCompatButton {

    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
