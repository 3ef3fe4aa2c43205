/*
 * Binds the seven child views of an after-sale row to the fields of
 * ApplySaleAdapter.AfteSaleViewHolder, using the same row ids as the after-sale list. unbind
 * releases them once, and any later call fails.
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

public class ApplySaleAdapter$AfteSaleViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. Its null state is what blocks a second
   * unbind.
   */
  private ApplySaleAdapter.AfteSaleViewHolder target;

  @UiThread
  public ApplySaleAdapter$AfteSaleViewHolder_ViewBinding(ApplySaleAdapter.AfteSaleViewHolder target,
      View source) {
    this.target = target;

    // Each call throws if its id is absent from the row or the view has the wrong type. The quoted
    // string names the field in that error.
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
    ApplySaleAdapter.AfteSaleViewHolder target = this.target;
    // Throwing here makes a repeated unbind visible instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the holder outlive its views without keeping them alive.
    target.shopNameView = null;
    target.titleNameView = null;
    target.attribView = null;
    target.sizeView = null;
    target.statusView = null;
    target.button = null;
    target.imageView = null;
  }
}
