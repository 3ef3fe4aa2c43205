/*
 * Binds ClaficationFragment's list view and refresh layout from a given root view and releases
 * them again. The constructor looks up each view by id with ButterKnife's findRequiredViewAsType,
 * which fails if a view is missing or has another type. unbind nulls both fields and clears the
 * stored target first, so a second unbind is refused.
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

public class ClaficationFragment_ViewBinding implements Unbinder {
  private ClaficationFragment target;

  @UiThread
  public ClaficationFragment_ViewBinding(ClaficationFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.clafication_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.clafication_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClaficationFragment target = this.target;
    // A target that is already null means unbind ran before, so the call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
