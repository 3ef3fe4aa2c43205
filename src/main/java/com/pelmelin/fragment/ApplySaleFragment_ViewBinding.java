/*
 * Binds the RecyclerView and SmartRefreshLayout of an ApplySaleFragment from its inflated root
 * into the fragment's fields, and nulls those fields on unbind. The fragment's onInitView uses
 * both fields, so the binding has to be made before that hook runs.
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

public class ApplySaleFragment_ViewBinding implements Unbinder {
  private ApplySaleFragment target;

  @UiThread
  public ApplySaleFragment_ViewBinding(ApplySaleFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.y_applysale_listview, "field 'listView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.y_applysale_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplySaleFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because the target reference was
    // cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.smartRefreshLayout = null;
  }
}
