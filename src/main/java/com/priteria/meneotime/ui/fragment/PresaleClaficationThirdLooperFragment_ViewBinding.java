/*
 * Connects the fragment's three view fields to views found by id in the inflated root, and clears
 * them again on unbind. Each lookup is required and typed, so a missing id or a mismatched view
 * class stops binding at construction instead of leaving a null field.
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

public class PresaleClaficationThirdLooperFragment_ViewBinding implements Unbinder {
  private PresaleClaficationThirdLooperFragment target;

  @UiThread
  public PresaleClaficationThirdLooperFragment_ViewBinding(PresaleClaficationThirdLooperFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.calendar_loop_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.calendar_looper_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_nulldata, "field 'll_null'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PresaleClaficationThirdLooperFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.ll_null = null;
  }
}
