/*
 * Binds the find feed's views: the constructor looks up the list, the refresh layout and the
 * background strip by id in the given root and stores them in the fragment's fields, and unbind
 * sets them back to null.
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

public class FashionFindFragment_ViewBinding implements Unbinder {
  private FashionFindFragment target;

  @UiThread
  public FashionFindFragment_ViewBinding(FashionFindFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_fashion_find, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fashion_find_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.v_bg = Utils.findRequiredView(source, R.id.v_bg, "field 'v_bg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FashionFindFragment target = this.target;
    // The first unbind clears target, so calling it again throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
    target.v_bg = null;
  }
}
