/*
 * Looks up the fragment's refresh layout and list view in the inflated view and assigns them to
 * its fields; unbind clears both fields again.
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

public class PresaleCalendarFragment_ViewBinding implements Unbinder {
  private PresaleCalendarFragment target;

  @UiThread
  public PresaleCalendarFragment_ViewBinding(PresaleCalendarFragment target, View source) {
    // Kept so unbind can clear the fields of this same fragment.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and its
    // message names the field.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.y_presale_calendar_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.y_presale_calendar_listview, "field 'listview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PresaleCalendarFragment target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.listview = null;
  }
}
