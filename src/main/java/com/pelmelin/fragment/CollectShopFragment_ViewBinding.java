/*
 * Looks up the shop fragment's empty view, list and refresh layout by id into its fields, and
 * nulls them again when unbound.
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

public class CollectShopFragment_ViewBinding implements Unbinder {
  private CollectShopFragment target;

  @UiThread
  public CollectShopFragment_ViewBinding(CollectShopFragment target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the view is absent or of the
    // wrong type, so a layout change that drops an id fails here.
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_nulldata, "field 'll_null'", LinearLayout.class);
    target.collectShopListView = Utils.findRequiredViewAsType(source, R.id.y_collectshop_listview, "field 'collectShopListView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.y_collect_refreshview, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectShopFragment target = this.target;
    // A binding can be cleared only once; calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so that this object stops referring to the fragment.
    this.target = null;

    target.ll_null = null;
    target.collectShopListView = null;
    target.smartRefreshLayout = null;
  }
}
