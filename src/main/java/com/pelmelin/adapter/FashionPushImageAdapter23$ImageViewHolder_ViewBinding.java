/*
 * Binds the picture, delete control and label of an upload tile into
 * FashionPushImageAdapter23.ImageViewHolder, and lets unbind release them. It reads the same ids
 * as the binding for FashionPushImageAdapter.ImageViewHolder, because both adapters inflate
 * y_item_fashionpush_image for image tiles.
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

public class FashionPushImageAdapter23$ImageViewHolder_ViewBinding implements Unbinder {
  private FashionPushImageAdapter23.ImageViewHolder target;

  @UiThread
  public FashionPushImageAdapter23$ImageViewHolder_ViewBinding(FashionPushImageAdapter23.ImageViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.y_item_fashionpush_image, "field 'imageView'", ImageView.class);
    // The delete control is fetched untyped, as any View.
    target.closeView = Utils.findRequiredView(source, R.id.y_item_fashionpush_delete, "field 'closeView'");
    target.textView = Utils.findRequiredViewAsType(source, R.id.y_item_fashionpush_text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FashionPushImageAdapter23.ImageViewHolder target = this.target;
    // Calling unbind twice throws here, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.closeView = null;
    target.textView = null;
  }
}
