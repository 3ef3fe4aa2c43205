/*
 * Binds RemindSaleFragment's list, refresh layout and empty-data container to the views with
 * matching ids under the source view, and clears them again in unbind. The two calls must run in
 * that order, and each may run at most once.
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

public class RemindSaleFragment_ViewBinding implements Unbinder {
  private RemindSaleFragment target;

  @UiThread
  public RemindSaleFragment_ViewBinding(RemindSaleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.liveListView = Utils.findRequiredViewAsType(source, R.id.y_remindsale_listview, "field 'liveListView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.y_remindsale_refreshview, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_nulldata, "field 'll_null'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindSaleFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveListView = null;
    target.smartRefreshLayout = null;
    target.ll_null = null;
  }
}
