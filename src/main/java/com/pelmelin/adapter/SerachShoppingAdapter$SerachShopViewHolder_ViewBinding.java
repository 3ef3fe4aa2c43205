/*
 * Implements ButterKnife's Unbinder for SerachShoppingAdapter.SerachShopViewHolder. The
 * constructor puts three required child views of the shop row into the holder, and unbind() clears
 * them. unbind() throws if it is called after the target has already been cleared.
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

public class SerachShoppingAdapter$SerachShopViewHolder_ViewBinding implements Unbinder {
  private SerachShoppingAdapter.SerachShopViewHolder target;

  @UiThread
  public SerachShoppingAdapter$SerachShopViewHolder_ViewBinding(
      SerachShoppingAdapter.SerachShopViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws an exception naming the quoted field, so
    // all three ids must exist in the shop row layout.
    target.shopImageView = Utils.findRequiredViewAsType(source, R.id.serach_item_shopping_image, "field 'shopImageView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.serach_item_shopping_title, "field 'titleView'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.serach_item_shopping_text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local before this.target is set to null, so its three fields can
    // still be cleared.
    SerachShoppingAdapter.SerachShopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopImageView = null;
    target.titleView = null;
    target.textView = null;
  }
}
