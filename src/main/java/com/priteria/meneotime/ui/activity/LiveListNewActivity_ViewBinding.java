/*
 * Finds the activity's RecyclerView and SmartRefreshLayout in the given view, by default the
 * window's decor view, stores them in its fields, and sets them back to null on unbind.
 */
package com.priteria.meneotime.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveListNewActivity_ViewBinding implements Unbinder {
  private LiveListNewActivity target;

  @UiThread
  public LiveListNewActivity_ViewBinding(LiveListNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveListNewActivity_ViewBinding(LiveListNewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has a different type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.live_recyclerView, "field 'recycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.live_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListNewActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.smartRefreshLayout = null;
  }
}
