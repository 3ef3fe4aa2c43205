/*
 * Binds SerachShoppingFragment's recyclerView and smartRefreshLayout to the serachshopping views
 * of the source layout, throwing if either is missing, and nulls both on unbind.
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

public class SerachShoppingFragment_ViewBinding implements Unbinder {
  private SerachShoppingFragment target;

  @UiThread
  public SerachShoppingFragment_ViewBinding(SerachShoppingFragment target, View source) {
    this.target = target;

    // The description string names the field in the exception message if the lookup fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.serachshopping_listview, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.serachshopping_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SerachShoppingFragment target = this.target;
    // target is cleared before the fields, so any second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
