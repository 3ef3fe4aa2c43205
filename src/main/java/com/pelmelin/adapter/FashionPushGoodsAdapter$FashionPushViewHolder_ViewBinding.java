/*
 * Wires the image, title, price and remove views of a recommended-goods row into
 * FashionPushGoodsAdapter.FashionPushViewHolder, and clears them on unbind. The constructor runs
 * from ButterKnife.bind in the holder and fails fast if any id is absent. The remove control is
 * fetched as a plain View, so its widget type is not checked.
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

public class FashionPushGoodsAdapter$FashionPushViewHolder_ViewBinding implements Unbinder {
  private FashionPushGoodsAdapter.FashionPushViewHolder target;

  @UiThread
  public FashionPushGoodsAdapter$FashionPushViewHolder_ViewBinding(
      FashionPushGoodsAdapter.FashionPushViewHolder target, View source) {
    this.target = target;

    // The quoted field name only labels the error raised when an id cannot be found.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.pushfashiongoods_image, "field 'imageView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.pushfashiongoods_title, "field 'titleView'", TextView.class);
    target.moneyView = Utils.findRequiredViewAsType(source, R.id.pushfashiongoods_money, "field 'moneyView'", TextView.class);
    target.removeButtonView = Utils.findRequiredView(source, R.id.pushfashiongoods_remove, "field 'removeButtonView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FashionPushGoodsAdapter.FashionPushViewHolder target = this.target;
    // unbind may run only once per binding; the nulled target marks a binding that is already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleView = null;
    target.moneyView = null;
    target.removeButtonView = null;
  }
}
