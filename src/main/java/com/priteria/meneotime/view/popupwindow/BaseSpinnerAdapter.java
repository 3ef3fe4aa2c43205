/*
 * Holds its own copy of a list for a drop-down and turns each entry into a padded TextView showing
 * String.valueOf of the item. A row is pink when its index equals the selected index and black
 * otherwise. refreshData replaces the contents and the selected index together, then tells the
 * attached list to redraw. Later changes to the caller's list do not show until the next
 * refreshData. The listener interface is what the drop-down window calls when a row is chosen.
 */
package com.priteria.meneotime.view.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a drop-down choice: one text row per item (its toString), the selected one
 * highlighted.
 */
public class BaseSpinnerAdapter<T> extends BaseAdapter {

    /** Told which row was chosen, with the flag the drop-down was shown for. */
    public interface IOnItemSelectListener {
        void onSpinnerItemClick(int position, String textViewName);
    }

    private final Context context;
    private final List<T> items = new ArrayList<>();
    private int selected;

    public BaseSpinnerAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list empties the adapter. selIndex is not checked: an index outside 0..count-1, such
     * as -1, highlights no row.
     */
    public void refreshData(List<T> list, int selIndex) {
        items.clear();
        if (list != null) items.addAll(list);
        selected = selIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row only when it is a TextView. Padding, text and colour are set
        // again every time because a reused view keeps the look of the row it showed before.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 12 dp in pixels: at density 2.0 this is 24 px on each side.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setText(String.valueOf(getItem(position)));
        tv.setTextColor(position == selected ? 0xFFE91E63 : Color.BLACK);
        return tv;
    }
}
