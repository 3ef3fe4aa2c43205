/*
 * Binds the seven views of an after-sale row, six text views and one image, to the holder's fields
 * by id, and sets them back to null on unbind.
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

public class SaleProcessAdapter$AfteSaleViewHolder_ViewBinding implements Unbinder {
  private SaleProcessAdapter.AfteSaleViewHolder target;

  @UiThread
  public SaleProcessAdapter$AfteSaleViewHolder_ViewBinding(SaleProcessAdapter.AfteSaleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from the row layout or the view
    // is of another class.
    target.shopNameView = Utils.findRequiredViewAsType(source, R.id.y_item_aftersale_shopname, "field 'shopNameView'", TextView.class);
    target.titleNameView = Utils.findRequiredViewAsType(source, R.id.y_item_aftersale_title, "field 'titleNameView'", TextView.class);
    target.attribView = Utils.findRequiredViewAsType(source, R.id.y_item_aftersale_attrb, "field 'attribView'", TextView.class);
    target.sizeView = Utils.findRequiredViewAsType(source, R.id.y_item_aftersale_size, "field 'sizeView'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.y_item_aftersale_status, "field 'statusView'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.y_item_aftersale_button, "field 'button'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.y_item_aftersale_img, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleProcessAdapter.AfteSaleViewHolder target = this.target;
    // Guards against a second unbind. Because target is cleared first, a repeat call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.shopNameView = null;
    target.titleNameView = null;
    target.attribView = null;
    target.sizeView = null;
    target.statusView = null;
    target.button = null;
    target.imageView = null;
  }
}
