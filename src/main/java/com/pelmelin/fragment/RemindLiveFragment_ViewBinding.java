/*
 * Looks up the fragment's list view, refresh layout and empty-state layout in the inflated view
 * and assigns them to its fields; unbind clears all three fields.
 */
package com.pelmelin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RemindLiveFragment_ViewBinding implements Unbinder {
  private RemindLiveFragment target;

  @UiThread
  public RemindLiveFragment_ViewBinding(RemindLiveFragment target, View source) {
    // Kept so unbind can clear the fields of this same fragment.
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, and the quoted field
    // name appears in that error.
    target.liveListView = Utils.findRequiredViewAsType(source, R.id.y_remind_listview, "field 'liveListView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.y_remind_refreshview, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_nulldata, "field 'll_null'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindLiveFragment target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveListView = null;
    target.smartRefreshLayout = null;
    target.ll_null = null;
  }
}
