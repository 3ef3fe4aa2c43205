/*
 * Wires the six view fields of a PresaleCalendarAdapter.PresaleCalendarViewHolder to the child
 * views of a product row, and clears them again. The constructor looks up each view by id under
 * the source view and assigns it. unbind nulls every field and drops the holder reference, so it
 * can run only once per binding.
 */
package com.pelmelin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class PresaleCalendarAdapter$PresaleCalendarViewHolder_ViewBinding implements Unbinder {
  private PresaleCalendarAdapter.PresaleCalendarViewHolder target;

  @UiThread
  public PresaleCalendarAdapter$PresaleCalendarViewHolder_ViewBinding(
      PresaleCalendarAdapter.PresaleCalendarViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing under source or a view has a different
    // class, naming the quoted field; so the row layout must contain all six ids.
    target.image = Utils.findRequiredViewAsType(source, R.id.y_item_presale_calendar_img, "field 'image'", ImageView.class);
    target.blandView = Utils.findRequiredViewAsType(source, R.id.y_item_presale_calendar_bland, "field 'blandView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.y_item_presale_calendar_name, "field 'titleView'", TextView.class);
    target.oldMoneyView = Utils.findRequiredViewAsType(source, R.id.y_item_presale_calendar_money0, "field 'oldMoneyView'", TextView.class);
    target.moneyView = Utils.findRequiredViewAsType(source, R.id.y_item_presale_calendar_money, "field 'moneyView'", TextView.class);
    target.remindStatusView = Utils.findRequiredViewAsType(source, R.id.y_item_presale_calendar_remind, "field 'remindStatusView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PresaleCalendarAdapter.PresaleCalendarViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.blandView = null;
    target.titleView = null;
    target.oldMoneyView = null;
    target.moneyView = null;
    target.remindStatusView = null;
  }
}
