/*
 * Binds the list and refresh layout of a BookLoopFragment from its root view, and clears them on
 * unbind so the fragment holds no stale views.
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

public class BookLoopFragment_ViewBinding implements Unbinder {
  private BookLoopFragment target;

  @UiThread
  public BookLoopFragment_ViewBinding(BookLoopFragment target, View source) {
    this.target = target;

    // The lookup needs the list id to exist in the layout with a RecyclerView type, or binding
    // fails right away.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.book_loop_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.book_looper_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookLoopFragment target = this.target;
    // A second unbind throws, because the target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
