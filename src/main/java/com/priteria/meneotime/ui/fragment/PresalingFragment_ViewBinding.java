/*
 * Fills the fragment's recycler view and refresh layout fields from the inflated layout by id, and
 * clears them again on unbind.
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

public class PresalingFragment_ViewBinding implements Unbinder {
  private PresalingFragment target;

  @UiThread
  public PresalingFragment_ViewBinding(PresalingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, and it
    // names the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fr_recyclerView_presale, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.presale_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PresalingFragment target = this.target;
    // A second unbind throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to these views.
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
