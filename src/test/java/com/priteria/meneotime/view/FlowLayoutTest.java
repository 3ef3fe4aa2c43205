/*
 * Checks FlowLayout's wrapping with three 100x40 children, each with 10 px left and right margins
 * and 5 px top and bottom margins, in a layout 250 px wide with unspecified height.
 */
package com.priteria.meneotime.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FlowLayoutTest {

    /** Tags carry margins as the search screens give them (10 px left/right, 5 px top/bottom). */
    @Test
    public void tagThatDoesNotFitStartsANewLine() {
        FlowLayout flow = new FlowLayout(RuntimeEnvironment.getApplication());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(100, 40);
        lp.setMargins(10, 5, 10, 5);
        for (int i = 0; i < 3; i++) flow.addView(new View(RuntimeEnvironment.getApplication()), lp);

        flow.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, 250, flow.getMeasuredHeight());

        View first = flow.getChildAt(0), second = flow.getChildAt(1), third = flow.getChildAt(2);
        assertEquals(10, first.getLeft());
        // 10 (first left) + 100 (width) + 10 (first's right margin) + 10 (own left margin) = 130.
        assertEquals(130, second.getLeft());
        assertEquals(first.getTop(), second.getTop());
        // 3 x 120 px does not fit in 250: the third tag opens line two
        assertEquals(10, third.getLeft());
        // Line one is 5 + 40 + 5 = 50 px tall, and the third tag's own 5 px top margin puts it at
        // 55.
        assertEquals(55, third.getTop());
        // Two lines of 50 px each give 100, so the unspecified height spec lets the layout grow to
        // fit its content.
        assertEquals(100, flow.getMeasuredHeight());
    }
}
