/*
 * Connects FashionTopicsFragment's four view fields to views in the inflated layout by id, and
 * clears them again on unbind. The constructor must be given the root view that holds all four
 * ids; findRequiredViewAsType throws if any view is missing or of another type, naming the field
 * in its message.
 */
package com.priteria.meneotime.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FashionTopicsFragment_ViewBinding implements Unbinder {
    private FashionTopicsFragment target;

    @UiThread
    public FashionTopicsFragment_ViewBinding(FashionTopicsFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fashion_fans_recycle, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fans_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_nulldata, "field 'll_null'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FashionTopicsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a second unbind fail the check above instead of
        // passing silently.
        this.target = null;
        // The fragment's fields are set to null so they no longer hold the views.
        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.et_search = null;
        target.ll_null = null;
    }
}
