/*
 * Connects LiveListActivity to its layout for ButterKnife. It finds the recycler and the header
 * layout under a root view and stores them in the activity's fields. Header clicks go through a
 * debouncing listener to onViewClicked. unbind clears those fields and the listener, and it works
 * only once.
 */
package com.priteria.meneotime.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class LiveListActivity_ViewBinding implements Unbinder {
  private LiveListActivity target;

  private View llLiveTopView;

  @UiThread
  public LiveListActivity_ViewBinding(LiveListActivity target) {
    // This constructor uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveListActivity_ViewBinding(final LiveListActivity target, View source) {
    this.target = target;

    // A required lookup throws when the id is missing from the layout, and the quoted text names
    // the field in the error.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.live_recyclerView, "field 'recycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_live_top, "field 'll_live_top' and method 'onViewClicked'");
    target.ll_live_top = Utils.castView(view, R.id.ll_live_top, "field 'll_live_top'", LinearLayout.class);
    // The header view is kept so that unbind can remove its click listener.
    llLiveTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListActivity target = this.target;
    // After the first call target is null, so a second unbind throws instead of clearing the
    // bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.ll_live_top = null;

    llLiveTopView.setOnClickListener(null);
    llLiveTopView = null;
  }
}
