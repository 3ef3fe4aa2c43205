/*
 * Connects PresaleClassifationFragment's recycler view and refresh layout to views found by id in
 * the inflated root, and clears them on unbind. Each lookup is required and typed, so a missing id
 * or a wrong view class ends binding at construction.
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

public class PresaleClassifationFragment_ViewBinding implements Unbinder {
    private PresaleClassifationFragment target;

    @UiThread
    public PresaleClassifationFragment_ViewBinding(PresaleClassifationFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.clafication_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.clafication_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PresaleClassifationFragment target = this.target;
        // target is cleared on the first call, so a repeated unbind throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
