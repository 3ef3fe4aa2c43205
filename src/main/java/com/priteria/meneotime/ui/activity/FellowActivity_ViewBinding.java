/*
 * Finds the list, the refresh layout and the empty-data layout in a root view and assigns them to
 * the activity's fields. No click listeners are set, so unbind only checks that it has not already
 * run and nulls those three fields.
 */
package com.priteria.meneotime.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Provides unbinding for {@link FellowActivity}
 * @see Unbinder
 */
public class FellowActivity_ViewBinding implements Unbinder {
    private FellowActivity target;

    @UiThread
    public FellowActivity_ViewBinding(FellowActivity target) {
        // Uses the window's decor view as the root, so the ids must already be in the activity's
        // content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FellowActivity_ViewBinding(FellowActivity target, View source) {
        this.target = target;

        // Throws if an id is missing or its view has a different class; the quoted text only names
        // the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.focusRecyclerView, "field 'recyclerView'", RecyclerView.class);

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fashion_focus_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);

        target.ll_null= Utils.findRequiredViewAsType(source, R.id.ll_nulldata, "field 'll_null'", LinearLayout.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        FellowActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.ll_null = null;

    }
}
