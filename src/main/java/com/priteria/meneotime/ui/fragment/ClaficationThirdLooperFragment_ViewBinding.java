/*
 * Binds ClaficationThirdLooperFragment's grid, refresh layout and empty-data layout from a root
 * view and clears them on unbind. Each view is looked up by id and type with ButterKnife's
 * findRequiredViewAsType, which fails if a view is missing or has another type. unbind keeps the
 * rule that bindings can be cleared only once: it takes the target, nulls the stored reference and
 * then nulls the three fields.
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

public class ClaficationThirdLooperFragment_ViewBinding implements Unbinder {
  private ClaficationThirdLooperFragment target;

  @UiThread
  public ClaficationThirdLooperFragment_ViewBinding(ClaficationThirdLooperFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.calendar_loop_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.calendar_looper_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_nulldata, "field 'll_null'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClaficationThirdLooperFragment target = this.target;
    // A second unbind finds no target and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.ll_null = null;
  }
}
