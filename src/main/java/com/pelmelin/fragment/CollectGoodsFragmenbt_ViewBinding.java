/*
 * Binds the RecyclerView, SmartRefreshLayout and empty-data LinearLayout of a
 * CollectGoodsFragmenbt from its inflated root, and nulls those fields on unbind. The fragment's
 * onInitView reads the RecyclerView's layout manager right after this binding, so the constructor
 * must complete first. Any lookup that is missing or has the wrong type fails in the constructor
 * rather than later.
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

public class CollectGoodsFragmenbt_ViewBinding implements Unbinder {
  private CollectGoodsFragmenbt target;

  @UiThread
  public CollectGoodsFragmenbt_ViewBinding(CollectGoodsFragmenbt target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.y_collectgoods_listview, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.y_collectgoods_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_nulldata, "field 'll_null'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectGoodsFragmenbt target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.ll_null = null;
  }
}
