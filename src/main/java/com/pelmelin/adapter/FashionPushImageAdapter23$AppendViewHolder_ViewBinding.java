/*
 * Binds the caption TextView of the add tile into FashionPushImageAdapter23.AppendViewHolder,
 * where onBindViewHolder writes the image count. The lookup in the constructor throws if
 * y_item_appleimage_text is absent from the inflated layout. unbind clears the field so the holder
 * no longer refers to the view.
 */
package com.pelmelin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class FashionPushImageAdapter23$AppendViewHolder_ViewBinding implements Unbinder {
  private FashionPushImageAdapter23.AppendViewHolder target;

  @UiThread
  public FashionPushImageAdapter23$AppendViewHolder_ViewBinding(
      FashionPushImageAdapter23.AppendViewHolder target, View source) {
    this.target = target;

    target.appendButtonText = Utils.findRequiredViewAsType(source, R.id.y_item_appleimage_text, "field 'appendButtonText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FashionPushImageAdapter23.AppendViewHolder target = this.target;
    // unbind may be called only once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appendButtonText = null;
  }
}
