/*
 * Binds SerachUserFragment's recyclerView and smartRefreshLayout to the serachuser views of the
 * source layout and nulls them on unbind, after which the fragment's view fields are null again.
 */
package com.pelmelin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SerachUserFragment_ViewBinding implements Unbinder {
  private SerachUserFragment target;

  @UiThread
  public SerachUserFragment_ViewBinding(SerachUserFragment target, View source) {
    this.target = target;

    // Throws if the view is absent or not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.serachuser_listview, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.serachuser_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SerachUserFragment target = this.target;
    // target is nulled first, so unbind may succeed only once; a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
