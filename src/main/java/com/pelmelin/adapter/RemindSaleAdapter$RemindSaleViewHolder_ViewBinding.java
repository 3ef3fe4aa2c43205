/*
 * Looks up the five views of a remind-sale row by id and stores them in the holder's fields, then
 * sets them back to null on unbind. The constructor binds at once. unbind may run only once,
 * because a second call finds the target already null and throws.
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

public class RemindSaleAdapter$RemindSaleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private RemindSaleAdapter.RemindSaleViewHolder target;

  @UiThread
  public RemindSaleAdapter$RemindSaleViewHolder_ViewBinding(RemindSaleAdapter.RemindSaleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row or the view is not
    // of the given class.
    target.saleImage = Utils.findRequiredViewAsType(source, R.id.y_item_remind_sale_img, "field 'saleImage'", ImageView.class);
    target.saleDateView = Utils.findRequiredViewAsType(source, R.id.y_item_remind_sale_date, "field 'saleDateView'", TextView.class);
    target.saleBraldView = Utils.findRequiredViewAsType(source, R.id.y_item_remind_sale_brand, "field 'saleBraldView'", TextView.class);
    target.saleNameView = Utils.findRequiredViewAsType(source, R.id.y_item_remind_sale_name, "field 'saleNameView'", TextView.class);
    target.saleRemindView = Utils.findRequiredViewAsType(source, R.id.y_item_remind_sale_remind, "field 'saleRemindView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindSaleAdapter.RemindSaleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saleImage = null;
    target.saleDateView = null;
    target.saleBraldView = null;
    target.saleNameView = null;
    target.saleRemindView = null;
  }
}
