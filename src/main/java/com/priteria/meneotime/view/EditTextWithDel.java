/*
 * Keeps a clear icon in the right compound-drawable slot while the field is focused and non-empty,
 * rechecking after each text change and focus change; releasing a touch over the icon empties the
 * field, and the text watcher then hides it.
 */
package com.priteria.meneotime.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A text field that shows a clear mark at its right end while it holds text and has focus;
 * tapping the mark empties the field.
 */
public class EditTextWithDel extends AppCompatEditText {

    private Drawable delete;

    public EditTextWithDel(Context context) {
        super(context);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        delete = AppCompatResources.getDrawable(getContext(), android.support.v7.appcompat.R.drawable.abc_ic_clear_material);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDelete();
            }
        });
        updateDelete();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDelete();
    }

    private void updateDelete() {
        Drawable[] d = getCompoundDrawables();
        // The null check keeps the icon hidden if its drawable is not loaded.
        boolean show = delete != null && isFocused() && length() > 0;
        // Only the right slot is replaced; left, top and bottom drawables are passed back
        // unchanged.
        setCompoundDrawablesWithIntrinsicBounds(d[0], d[1], show ? delete : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit zone is the icon's width inside the right padding: width 400, padding 16 and
        // icon 48 mean a release at x above 336 clears the field.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - getCompoundDrawables()[2].getIntrinsicWidth()) {
            setText("");
            // Returning true consumes the release, so normal touch handling is skipped for it.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
