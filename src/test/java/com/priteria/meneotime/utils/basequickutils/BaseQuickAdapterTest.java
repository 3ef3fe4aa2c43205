/*
 * Puts a BaseQuickAdapter with one header view into a measured and laid-out RecyclerView under
 * Robolectric. It checks that the header takes adapter position 0 while child-click callbacks
 * report positions in the data list. The anonymous adapter binds each string to the platform's
 * simple_list_item_1 text view and registers that view for child clicks. The listener records
 * "position:item", so a click on the second data row must give "1:b".
 */
package com.priteria.meneotime.utils.basequickutils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The plain platform Application is used, so the app's own Application class does not run during
 * these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseQuickAdapterTest {

    /** With a header row, rows show their items and clicks report data positions. */
    @Test
    public void headerShiftsRowsButNotClickPositions() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(
                android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList("a", "b"))) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item).addOnClickListener(android.R.id.text1);
            }
        };
        final List<String> clicks = new ArrayList<>();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                clicks.add(position + ":" + a.getItem(position));
            }
        });
        // With the header added, the adapter counts two items plus one header, giving the 3
        // asserted below.
        adapter.addHeaderView(new TextView(activity));
        adapter.bindToRecyclerView(recyclerView);
        activity.setContentView(recyclerView);
        // An exact 480x800 measure and layout makes the layout manager create the row views, so
        // findViewByPosition can return them.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);

        assertEquals(3, adapter.getItemCount());
        // Adapter position 2 is the second data row, because position 0 holds the header.
        TextView second = (TextView) recyclerView.getLayoutManager().findViewByPosition(2);
        assertEquals("b", second.getText().toString());
        second.performClick();
        // Adapter position 2 minus the one header gives data position 1, and getItem(1) is "b".
        assertEquals(Arrays.asList("1:b"), clicks);
    }
}
