/*
 * Looks up the recycler view, refresh layout and empty-data placeholder by id in the inflated view
 * and stores them in the fragment's fields; unbind clears them.
 */
package com.priteria.meneotime.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopClassifationFragment_ViewBinding implements Unbinder {
  private ShopClassifationFragment target;

  @UiThread
  public ShopClassifationFragment_ViewBinding(ShopClassifationFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view found is not of the given class, and names the field
    // in the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.clafication_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.clafication_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_nulldata, "field 'll_null'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClassifationFragment target = this.target;
    // Throws on a second call, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to these views.
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.ll_null = null;
  }
}
