/*
 * Binds the fragment's recycler view and refresh layout to the views with matching ids in the
 * given source view, and nulls them on unbind.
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

public class ShopFashionFragment_ViewBinding implements Unbinder {
  private ShopFashionFragment target;

  @UiThread
  public ShopFashionFragment_ViewBinding(ShopFashionFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view class makes the lookup throw, with the field name in its
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.clafication_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.clafication_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFashionFragment target = this.target;
    // Calling unbind again throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the views.
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
