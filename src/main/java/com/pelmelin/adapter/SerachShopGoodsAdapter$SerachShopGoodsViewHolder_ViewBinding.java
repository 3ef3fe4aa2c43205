/*
 * Implements ButterKnife's Unbinder for SerachShopGoodsAdapter.SerachShopGoodsViewHolder. The
 * constructor finds six child views by resource id and assigns them to the holder, and unbind()
 * clears those same six fields. The target field links the two methods and is null after the first
 * unbind().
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

public class SerachShopGoodsAdapter$SerachShopGoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * This stays non-null from construction until unbind() runs. Its nullness is the only state that
   * tells a second unbind() apart from the first.
   */
  private SerachShopGoodsAdapter.SerachShopGoodsViewHolder target;

  @UiThread
  public SerachShopGoodsAdapter$SerachShopGoodsViewHolder_ViewBinding(
      SerachShopGoodsAdapter.SerachShopGoodsViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is missing from source or
    // the view has another class. All six ids must therefore be present in the item layout.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.y_item_serachshop_img, "field 'imageView'", ImageView.class);
    target.remindView = Utils.findRequiredViewAsType(source, R.id.y_item_serachshop_remind, "field 'remindView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.y_item_serachshop_name, "field 'nameView'", TextView.class);
    target.moneyView = Utils.findRequiredViewAsType(source, R.id.y_item_serachshop_money, "field 'moneyView'", TextView.class);
    target.moneyNo = Utils.findRequiredViewAsType(source, R.id.item_serachshop_priceno, "field 'moneyNo'", TextView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the holder reachable after this.target is cleared, so the fields can
    // still be nulled.
    SerachShopGoodsAdapter.SerachShopGoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.remindView = null;
    target.nameView = null;
    target.moneyView = null;
    target.moneyNo = null;
    target.tv_discount = null;
  }
}
