/*
 * Connects the picture, delete control and label views of an upload tile into
 * FashionPushImageAdapter.ImageViewHolder, and releases them on unbind. The lookups run once per
 * holder, when ButterKnife.bind is called in its constructor. They throw if the inflated layout
 * lacks one of the ids.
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

public class FashionPushImageAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private FashionPushImageAdapter.ImageViewHolder target;

  @UiThread
  public FashionPushImageAdapter$ImageViewHolder_ViewBinding(FashionPushImageAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.y_item_fashionpush_image, "field 'imageView'", ImageView.class);
    // closeView is taken as a plain View, so any widget type works for the delete control.
    target.closeView = Utils.findRequiredView(source, R.id.y_item_fashionpush_delete, "field 'closeView'");
    target.textView = Utils.findRequiredViewAsType(source, R.id.y_item_fashionpush_text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FashionPushImageAdapter.ImageViewHolder target = this.target;
    // Guards against a second unbind, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.closeView = null;
    target.textView = null;
  }
}
