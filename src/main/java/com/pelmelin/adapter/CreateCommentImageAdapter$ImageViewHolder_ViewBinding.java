/*
 * Binds the picture and the delete control of one image tile onto a
 * CreateCommentImageAdapter.ImageViewHolder, and nulls both on unbind, which throws if called a
 * second time.
 */
package com.pelmelin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class CreateCommentImageAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private CreateCommentImageAdapter.ImageViewHolder target;

  @UiThread
  public CreateCommentImageAdapter$ImageViewHolder_ViewBinding(
      CreateCommentImageAdapter.ImageViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.y_item_exchange_image, "field 'imageView'", ImageView.class);
    // The delete control is looked up as a plain View with no type check, so any view with this id
    // is accepted, but it must exist.
    target.closeView = Utils.findRequiredView(source, R.id.y_item_exchange_delete, "field 'closeView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCommentImageAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.closeView = null;
  }
}
