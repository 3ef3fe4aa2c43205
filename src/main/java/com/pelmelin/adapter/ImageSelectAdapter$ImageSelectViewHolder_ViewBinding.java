/*
 * Connects the image view and the selection-status view of one image-select cell to the holder's
 * fields. It fails with an exception naming the field when either id is missing or of another
 * type. unbind clears the holder reference, then both fields.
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

public class ImageSelectAdapter$ImageSelectViewHolder_ViewBinding implements Unbinder {
  private ImageSelectAdapter.ImageSelectViewHolder target;

  @UiThread
  public ImageSelectAdapter$ImageSelectViewHolder_ViewBinding(
      ImageSelectAdapter.ImageSelectViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.y_image_image, "field 'imageView'", ImageView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.y_image_select, "field 'statusView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageSelectAdapter.ImageSelectViewHolder target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.statusView = null;
  }
}
