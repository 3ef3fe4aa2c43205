/*
 * Binds PresaleBeforeFragment's recycler view and refresh layout from the inflated view for the
 * Butter Knife library, and clears both fields on unbind.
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

public class PresaleBeforeFragment_ViewBinding implements Unbinder {
  private PresaleBeforeFragment target;

  @UiThread
  public PresaleBeforeFragment_ViewBinding(PresaleBeforeFragment target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a view of another type makes
    // findRequiredViewAsType throw, with the quoted field name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fr_recyclerView_presale, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.presale_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PresaleBeforeFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
