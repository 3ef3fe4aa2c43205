/*
 * Binds the text view of the append tile onto an ExchangeImageAdapter.AppendViewHolder, throwing
 * if the id is absent or the view is not a TextView. unbind nulls it, and a second unbind throws
 * because target is already cleared.
 */
package com.pelmelin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class ExchangeImageAdapter$AppendViewHolder_ViewBinding implements Unbinder {
  private ExchangeImageAdapter.AppendViewHolder target;

  @UiThread
  public ExchangeImageAdapter$AppendViewHolder_ViewBinding(
      ExchangeImageAdapter.AppendViewHolder target, View source) {
    this.target = target;

    target.appendMsgView = Utils.findRequiredViewAsType(source, R.id.y_item_appleimage_text, "field 'appendMsgView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeImageAdapter.AppendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appendMsgView = null;
  }
}
