/*
 * Looks up the six views of a SerachShopGoodsViewHolder by resource id and assigns them to its
 * fields, then clears them again on unbind. findRequiredViewAsType fails when an id is missing
 * from the inflated layout or the view has another type, and the quoted field name goes into that
 * failure's message.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class BrandSerachAdapter$SerachShopGoodsViewHolder_ViewBinding implements Unbinder {
  private BrandSerachAdapter.SerachShopGoodsViewHolder target;

  @UiThread
  public BrandSerachAdapter$SerachShopGoodsViewHolder_ViewBinding(
      BrandSerachAdapter.SerachShopGoodsViewHolder target, View source) {
    this.target = target;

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
    BrandSerachAdapter.SerachShopGoodsViewHolder target = this.target;
    // A second unbind throws, because the first one drops the target reference before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the holder no longer references its views after unbinding.
    target.imageView = null;
    target.remindView = null;
    target.nameView = null;
    target.moneyView = null;
    target.moneyNo = null;
    target.tv_discount = null;
  }
}
