/*
 * Binds SerachGoodsFragment's recyclerView and smartRefreshLayout to the serachgoods views of a
 * layout and nulls them on unbind. findRequiredViewAsType throws if a view is missing or of the
 * wrong type.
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

public class SerachGoodsFragment_ViewBinding implements Unbinder {
  private SerachGoodsFragment target;

  @UiThread
  public SerachGoodsFragment_ViewBinding(SerachGoodsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.serachgoods_listview, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.serachgoods_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SerachGoodsFragment target = this.target;
    // Guards against a second unbind: target is cleared first, so the repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
