/*
 * Binds the search screen's result list, search box and tag row to a LiveSearchActivity's fields
 * by id, and unbind sets them back to null. No listeners are set here, so unbinding only drops
 * references.
 */
package com.priteria.meneotime.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.priteria.meneotime.view.EditTextWithDel;
import com.priteria.meneotime.view.FlowLayout;

public class LiveSearchActivity_ViewBinding implements Unbinder {
  private LiveSearchActivity target;

  @UiThread
  public LiveSearchActivity_ViewBinding(LiveSearchActivity target) {
    // Searches the window's decor view, so the activity's content must be set before this is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveSearchActivity_ViewBinding(LiveSearchActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.live_search_recyclerView, "field 'recycler'", RecyclerView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit_live_top, "field 'edit'", EditTextWithDel.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.live_search_flowlayout, "field 'flowlayout'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveSearchActivity target = this.target;
    // Unbinding twice throws instead of passing silently, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.edit = null;
    target.flowlayout = null;
  }
}
