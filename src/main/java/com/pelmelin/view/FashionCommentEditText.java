/*
 * An EditText that lets a listener claim the Back key before the input method sees it.
 */
package com.pelmelin.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;

/**
 * describe:流行元素的评论框
 */
public class FashionCommentEditText extends AppCompatEditText {

    private OnBackKeyDownListener onBackKeyDownListener;

    public void setOnBackKeyDownListener(OnBackKeyDownListener onBackKeyDownListener) {
        this.onBackKeyDownListener = onBackKeyDownListener;
    }

    public interface OnBackKeyDownListener {
        boolean onBackDown();
    }

    public FashionCommentEditText(Context context) {
        super(context);
    }

    public FashionCommentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FashionCommentEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key-down is offered. If the listener returns true, the event is consumed.
        // Otherwise, with no listener, and for key-up, it goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && onBackKeyDownListener != null && onBackKeyDownListener.onBackDown()) {
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
