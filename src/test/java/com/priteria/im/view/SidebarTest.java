/*
 * Tests the Sidebar letter index against a plain ListView. A stub adapter splits 30 rows into two
 * sections, and the sidebar is bound to the list and laid out beside it at 560 px. Touches on a
 * letter must bring that section's first row to the top.
 */
package com.priteria.im.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SidebarTest {

    /** Rows 0-4 start with A, rows 5-29 with C, as a contacts adapter groups them. */
    static class Letters extends ArrayAdapter<String> implements SectionIndexer {
        Letters(Activity a) {
            super(a, android.R.layout.simple_list_item_1);
            for (int i = 0; i < 30; i++) add((i < 5 ? "A" : "C") + i);
        }

        @Override
        public Object[] getSections() {
            return new String[]{"A", "C"};
        }

        @Override
        public int getPositionForSection(int section) {
            return section == 0 ? 0 : 5;
        }

        @Override
        public int getSectionForPosition(int position) {
            return position < 5 ? 0 : 1;
        }
    }

    /**
     * ListView only moves its first visible position when it lays out. After a touch, the list is
     * measured and laid out again at its current size before getFirstVisiblePosition is read.
     */
    private static void relayout(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    @Test
    public void touchOnALetterScrollsTheListToItsSection() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        ListView list = new ListView(activity);
        list.setAdapter(new Letters(activity));
        Sidebar sidebar = new Sidebar(activity);
        sidebar.setListView(list);
        // Width 0 with weight 1 gives the list the rest of the row beside the 40 px sidebar. Both
        // are 560 px tall, which fixes the letter bands that the touch coordinates rely on.
        root.addView(list, new LinearLayout.LayoutParams(0, 560, 1));
        root.addView(sidebar, new LinearLayout.LayoutParams(40, 560));
        activity.setContentView(root);
        // Idling the main looper runs the pending layout, so the views have real sizes before any
        // touch.
        shadowOf(Looper.getMainLooper()).idle();

        // 28 letters over 560 px: "C" (the fourth) spans 60 to 80
        assertEquals("C", sidebar.letterAt(70));
        long now = SystemClock.uptimeMillis();
        // A down at y 70 falls in the C band from 60 to 80. The list then jumps to row 5, the
        // first C row given by getPositionForSection(1).
        sidebar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 70, 0));
        relayout(list);
        assertEquals(5, list.getFirstVisiblePosition());

        // "↑" goes back to the top
        sidebar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 20, 5, 0));
        relayout(list);
        // A move to y 5 falls in the first band, and the list returns to row 0.
        assertEquals(0, list.getFirstVisiblePosition());
    }
}
