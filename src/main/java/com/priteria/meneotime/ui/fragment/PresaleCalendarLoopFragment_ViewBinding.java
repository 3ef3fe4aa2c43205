/*
 * Binds PresaleCalendarLoopFragment's RecyclerView and SmartRefreshLayout from its layout, failing
 * if either id is missing or has another type, and nulls both on unbind.
 */
package com.priteria.meneotime.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PresaleCalendarLoopFragment_ViewBinding implements Unbinder {
    private PresaleCalendarLoopFragment target;

    @UiThread
    public PresaleCalendarLoopFragment_ViewBinding(PresaleCalendarLoopFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.calendar_loop_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.calendar_looper_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and then clearing the field means a second unbind throws
        // IllegalStateException.
        PresaleCalendarLoopFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
