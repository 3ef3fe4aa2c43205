/*
 * Binds the two views of LiveOwnCenterFragment1, a RecyclerView and a SmartRefreshLayout, into the
 * fragment's fields when constructed with the inflated root view. unbind() nulls those fields so
 * the fragment no longer holds the views.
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

public class LiveOwnCenterFragment1_ViewBinding implements Unbinder {
  private LiveOwnCenterFragment1 target;

  @UiThread
  public LiveOwnCenterFragment1_ViewBinding(LiveOwnCenterFragment1 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name only labels that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_owncenter, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.owncenter_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveOwnCenterFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
