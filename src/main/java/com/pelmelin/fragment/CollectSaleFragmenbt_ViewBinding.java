/*
 * Binds the sale fragment's list, refresh layout and empty view from the inflated layout, and
 * clears those fields in unbind.
 */
package com.pelmelin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectSaleFragmenbt_ViewBinding implements Unbinder {
  private CollectSaleFragmenbt target;

  @UiThread
  public CollectSaleFragmenbt_ViewBinding(CollectSaleFragmenbt target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.y_collectsale_listview, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.y_collectsale_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_nulldata, "field 'll_null'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectSaleFragmenbt target = this.target;
    // unbind may run once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // holds the fragment.
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.ll_null = null;
  }
}
