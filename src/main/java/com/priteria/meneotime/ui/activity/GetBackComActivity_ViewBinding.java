/*
 * Connects the three @BindView fields of GetBackComActivity to views found by id under a root
 * view, by default the window's decor view, and sets them back to null on unbind.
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

public class GetBackComActivity_ViewBinding implements Unbinder {
    private GetBackComActivity target;

    @UiThread
    public GetBackComActivity_ViewBinding(GetBackComActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GetBackComActivity_ViewBinding(GetBackComActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another type; the
        // quoted string names the field in that error.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.getbackcom_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_nulldata, "field 'll_null'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GetBackComActivity target = this.target;
        // target is cleared below, so a second unbind call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.ll_null = null;
    }
}
