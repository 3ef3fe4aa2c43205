/*
 * Connects AllTopicsActivity's recycler view and refresh layout to its fields and clears them
 * again. Each lookup under the source view fails when an id is missing or the view has another
 * type. unbind nulls its target reference before clearing both fields, so a second call throws.
 */
package com.priteria.meneotime.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllTopicsActivity_ViewBinding implements Unbinder {
  private AllTopicsActivity target;

  @UiThread
  public AllTopicsActivity_ViewBinding(AllTopicsActivity target) {
    // Searching the whole window requires the activity's content view to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllTopicsActivity_ViewBinding(AllTopicsActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.msgRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fashion_msg_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllTopicsActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
