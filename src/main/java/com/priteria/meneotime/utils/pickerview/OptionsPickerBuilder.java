/*
 * Collects the settings for an options picker and builds the view from them; each setter stores
 * one value and returns the builder for chaining, and build() passes the builder itself to
 * OptionsPickerView, which reads its package-private fields while it sets up its dialog.
 */
package com.priteria.meneotime.utils.pickerview;

import android.content.Context;

import com.priteria.meneotime.utils.pickerview.wheelView.OnOptionsSelectListener;

/**
 * Sets up an {@link OptionsPickerView}: title, colours, text size and the listener that gets
 * the chosen indices.
 */
public class OptionsPickerBuilder {

    final Context context;
    /**
     * May be null; the view then only closes on confirm, without reporting the choice.
     */
    final OnOptionsSelectListener listener;
    String title;
    int dividerColor;
    int textColorCenter;
    int contentTextSize;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        this.dividerColor = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        this.textColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        this.contentTextSize = size;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(this);
    }
}
