/*
 * Builds its dialog in code at construction, then waits for setPicker to load three nested lists
 * indexed by wheel value, so options2.get(i) belongs to options1 entry i and
 * options3.get(i).get(j) to that pair. Changing the first wheel refills the second and, through
 * it, the third; changing the second refills only the third, and each refill resets the affected
 * wheels to index 0.
 */
package com.priteria.meneotime.utils.pickerview;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom dialog with up to three linked wheels (e.g. province, city, district): the second
 * wheel lists the entries under the first wheel's choice, the third those under the second's.
 * The confirm button hands the three indices to the builder's listener.
 */
public class OptionsPickerView {

    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<String> options1 = new ArrayList<>();
    private List<List<String>> options2;
    private List<List<List<String>>> options3;

    OptionsPickerView(final OptionsPickerBuilder builder) {
        dialog = new Dialog(builder.context);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(builder.context);
        TextView title = new TextView(builder.context);
        title.setText(builder.title);
        title.setGravity(Gravity.CENTER);
        Button confirm = new Button(builder.context);
        confirm.setText("确定");
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout row = new LinearLayout(builder.context);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new NumberPicker(builder.context);
            // Blocking descendant focus keeps the picker's inner text field from taking focus, so
            // the wheels are scrolled rather than typed into.
            wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        dialog.setContentView(root);

        wheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillSecond();
            }
        });
        wheels[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillThird();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are read from the wheels on confirm; a hidden wheel still reports 0.
                dialog.dismiss();
                if (builder.listener != null) {
                    builder.listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), v);
                }
            }
        });
    }

    public void setPicker(List<String> options1, List<List<String>> options2, List<List<List<String>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        fill(wheels[0], options1);
        // Loads the lower wheels for index 0 of the first wheel, which fill has just set.
        fillSecond();
    }

    private void fillSecond() {
        int first = wheels[0].getValue();
        fill(wheels[1], options2 != null && first < options2.size() ? options2.get(first) : null);
        // fill's setValue(0) does not fire the second wheel's change listener, so the third wheel
        // has to be refilled by this direct call.
        fillThird();
    }

    private void fillThird() {
        int first = wheels[0].getValue();
        int second = wheels[1].getValue();
        List<String> values = null;
        // An index past its list leaves values null and hides the third wheel; e.g. first = 2 with
        // options3 of size 2 gives null.
        if (options3 != null && first < options3.size() && second < options3.get(first).size()) {
            values = options3.get(first).get(second);
        }
        fill(wheels[2], values);
    }

    private static void fill(NumberPicker wheel, List<String> values) {
        boolean empty = values == null || values.isEmpty();
        // Clearing the displayed values before the range changes keeps an old, shorter array from
        // standing against the new range, e.g. growing from 3 entries to 10.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        // An empty or null list still gets one slot, value 0, so the range never drops below one
        // entry.
        wheel.setMaxValue(empty ? 0 : values.size() - 1);
        wheel.setDisplayedValues(empty ? new String[]{""} : values.toArray(new String[0]));
        wheel.setValue(0);
        // Only a null list hides the wheel; an empty list stays visible with one blank entry.
        wheel.setVisibility(values == null ? View.GONE : View.VISIBLE);
    }

    public void show() {
        // Bottom gravity is set before showing; the full-width layout is applied after show().
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        dialog.show();
        Window shown = dialog.getWindow();
        if (shown != null) {
            shown.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
