/*
 * Binds the fragment's recycler view, refresh layout and empty-data placeholder to the views with
 * matching ids in the inflated layout, and releases those references on unbind.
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

public class ShopClaficationThirdLooperFragment_ViewBinding implements Unbinder {
  private ShopClaficationThirdLooperFragment target;

  @UiThread
  public ShopClaficationThirdLooperFragment_ViewBinding(ShopClaficationThirdLooperFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source view or the view is not of the
    // requested class; the quoted field name goes into that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.calendar_loop_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.calendar_looper_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_nulldata, "field 'll_null'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClaficationThirdLooperFragment target = this.target;
    // Unbinding twice is an error, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the three fields drops the fragment's references to the views.
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.ll_null = null;
  }
}
