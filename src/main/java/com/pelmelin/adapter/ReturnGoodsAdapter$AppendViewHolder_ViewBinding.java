/*
 * Finds the text view of the add-photo row by id and stores it in the holder, then clears it again
 * on unbind. A second unbind throws because the target is already null.
 */
package com.pelmelin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class ReturnGoodsAdapter$AppendViewHolder_ViewBinding implements Unbinder {
  private ReturnGoodsAdapter.AppendViewHolder target;

  @UiThread
  public ReturnGoodsAdapter$AppendViewHolder_ViewBinding(ReturnGoodsAdapter.AppendViewHolder target,
      View source) {
    this.target = target;

    // Throws with the field name if the id is missing or the view is not a TextView.
    target.appendMsgView = Utils.findRequiredViewAsType(source, R.id.y_item_appleimage_text, "field 'appendMsgView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnGoodsAdapter.AppendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appendMsgView = null;
  }
}
