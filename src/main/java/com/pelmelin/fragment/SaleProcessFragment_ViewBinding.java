/*
 * Wires SaleProcessFragment's RecyclerView and refresh layout to the views with matching ids under
 * source, and nulls both fields on unbind.
 */
package com.pelmelin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SaleProcessFragment_ViewBinding implements Unbinder {
  private SaleProcessFragment target;

  @UiThread
  public SaleProcessFragment_ViewBinding(SaleProcessFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.y_saleprocess_listview, "field 'listView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.y_saleprocess_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleProcessFragment target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.smartRefreshLayout = null;
  }
}
