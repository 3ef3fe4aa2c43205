/*
 * Binds the image, name, color, size and price views, plus the comment button, of a
 * WaitCommentAdapter row holder by id, and unbind clears them all. Each lookup is required, so a
 * layout missing any id fails when the binding is built. A binding can be unbound once; after that
 * it keeps no target.
 */
package com.pelmelin.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public final class WaitCommentAdapter$WaitCommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind.
   */
  private WaitCommentAdapter.WaitCommentViewHolder target;

  @UiThread
  public WaitCommentAdapter$WaitCommentViewHolder_ViewBinding(WaitCommentAdapter.WaitCommentViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.waitcomment_image, "field 'imageView'", ImageView.class);
    target.goodsNameView = Utils.findRequiredViewAsType(source, R.id.waitcomment_name, "field 'goodsNameView'", TextView.class);
    target.colorView = Utils.findRequiredViewAsType(source, R.id.waitcomment_color, "field 'colorView'", TextView.class);
    target.sizeView = Utils.findRequiredViewAsType(source, R.id.waitcomment_size, "field 'sizeView'", TextView.class);
    target.moneyView = Utils.findRequiredViewAsType(source, R.id.waitcomment_money, "field 'moneyView'", TextView.class);
    // The button is looked up as a plain View, so any widget type with this id satisfies the
    // binding.
    target.button = Utils.findRequiredView(source, R.id.waitcomment_comment, "field 'button'");
  }

  @Override
  public void unbind() {
    WaitCommentAdapter.WaitCommentViewHolder target = this.target;
    // A second unbind throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.goodsNameView = null;
    target.colorView = null;
    target.sizeView = null;
    target.moneyView = null;
    target.button = null;
  }
}
