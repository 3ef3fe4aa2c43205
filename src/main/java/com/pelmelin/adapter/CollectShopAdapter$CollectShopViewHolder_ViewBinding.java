/*
 * Binds the four view fields of a CollectShopViewHolder to views found by ID in the item layout,
 * and clears them again on unbind. The binding keeps the holder until unbind, and that reference
 * doubles as the guard against unbinding twice.
 */
package com.pelmelin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class CollectShopAdapter$CollectShopViewHolder_ViewBinding implements Unbinder {
  private CollectShopAdapter.CollectShopViewHolder target;

  @UiThread
  public CollectShopAdapter$CollectShopViewHolder_ViewBinding(CollectShopAdapter.CollectShopViewHolder target,
      View source) {
    this.target = target;

    // Every ID here must be present with the requested type, or the lookup throws with the quoted
    // field name.
    target.allLayout = Utils.findRequiredViewAsType(source, R.id.item_collection_shop, "field 'allLayout'", ConstraintLayout.class);
    target.shopImageView = Utils.findRequiredViewAsType(source, R.id.y_itemshop_img, "field 'shopImageView'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.y_itemshop_name, "field 'shopName'", TextView.class);
    target.shopDescribe = Utils.findRequiredViewAsType(source, R.id.y_itemshop_info, "field 'shopDescribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectShopAdapter.CollectShopViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allLayout = null;
    target.shopImageView = null;
    target.shopName = null;
    target.shopDescribe = null;
  }
}
