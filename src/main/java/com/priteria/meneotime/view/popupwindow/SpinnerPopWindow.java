/*
 * A full-width popup whose content is a white ListView. Row clicks on the list come back to this
 * window, which closes itself and passes the row index and the stored flag to the listener given
 * to setItemListener. The adapter set with setAdatper supplies the rows. A choice made before any
 * listener is set only closes the window.
 */
package com.priteria.meneotime.view.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * The drop-down list under a sort bar. Choosing a row closes it and tells the listener the row
 * and the flag given with setItemListener.
 */
public class SpinnerPopWindow extends PopupWindow implements AdapterView.OnItemClickListener {

    private final ListView listView;
    private BaseSpinnerAdapter.IOnItemSelectListener listener;
    private String flag;

    public SpinnerPopWindow(Context context) {
        super(context);
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        // The window is its own click listener, so onItemClick below handles every row choice.
        listView.setOnItemClickListener(this);
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setAdatper(BaseSpinnerAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setItemListener(BaseSpinnerAdapter.IOnItemSelectListener listener, String flag) {
        this.listener = listener;
        this.flag = flag;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Closes before notifying, so the listener already sees the window closed and may show it
        // again or open another.
        dismiss();
        if (listener != null) listener.onSpinnerItemClick(position, flag);
    }
}
