/*
 * Binds the photo view and the delete view of an image row to the holder's fields by id, and nulls
 * them on unbind, which may run only once.
 */
package com.pelmelin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class ReturnGoodsAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private ReturnGoodsAdapter.ImageViewHolder target;

  @UiThread
  public ReturnGoodsAdapter$ImageViewHolder_ViewBinding(ReturnGoodsAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.y_item_exchange_image, "field 'imageView'", ImageView.class);
    // The delete control is looked up as a plain View with no type check, matching the holder's
    // View field.
    target.closeView = Utils.findRequiredView(source, R.id.y_item_exchange_delete, "field 'closeView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnGoodsAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.closeView = null;
  }
}
