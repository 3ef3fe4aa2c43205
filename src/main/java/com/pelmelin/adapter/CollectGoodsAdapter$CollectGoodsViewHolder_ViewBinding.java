/*
 * Resolves the fourteen views of one goods row and stores them in the holder's fields, then clears
 * them all on unbind. The holder needs these references to switch between the presale and discount
 * price blocks and to fill in each price. The constructor does every lookup up front. Unbind
 * clears the target first, so a binding can be released only once.
 */
package com.pelmelin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class CollectGoodsAdapter$CollectGoodsViewHolder_ViewBinding implements Unbinder {
  private CollectGoodsAdapter.CollectGoodsViewHolder target;

  @UiThread
  public CollectGoodsAdapter$CollectGoodsViewHolder_ViewBinding(
      CollectGoodsAdapter.CollectGoodsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row view or the view is not of the given
    // class, so a layout edit that drops or retypes one of these ids fails when the row is
    // created, not when it is bound.
    target.image = Utils.findRequiredViewAsType(source, R.id.y_collectsale_image, "field 'image'", ImageView.class);
    target.brandView = Utils.findRequiredViewAsType(source, R.id.y_collectsale_blard, "field 'brandView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.y_collectsale_name, "field 'nameView'", TextView.class);
    target.tv_showprice = Utils.findRequiredViewAsType(source, R.id.tv_showprice, "field 'tv_showprice'", TextView.class);
    target.tv_discount_showprice = Utils.findRequiredViewAsType(source, R.id.tv_discount_showprice, "field 'tv_discount_showprice'", TextView.class);
    target.tv_discount_price = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tv_discount_price'", TextView.class);
    target.tv_labelname = Utils.findRequiredViewAsType(source, R.id.tv_labelname, "field 'tv_labelname'", TextView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    target.newshelves_price = Utils.findRequiredViewAsType(source, R.id.newshelves_price, "field 'newshelves_price'", TextView.class);
    target.tv_presalegoods_priceno = Utils.findRequiredViewAsType(source, R.id.tv_presalegoods_priceno, "field 'tv_presalegoods_priceno'", TextView.class);
    // These four containers are the views the adapter shows or hides to choose which price block a
    // row displays.
    target.ll_discount_price = Utils.findRequiredViewAsType(source, R.id.ll_discount_price, "field 'll_discount_price'", LinearLayout.class);
    target.ll_discount_sign = Utils.findRequiredViewAsType(source, R.id.ll_discount_sign, "field 'll_discount_sign'", LinearLayout.class);
    target.ll_discount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'll_discount'", LinearLayout.class);
    target.ll_presale = Utils.findRequiredViewAsType(source, R.id.ll_presale, "field 'll_presale'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectGoodsAdapter.CollectGoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields means a repeated unbind hits the check above and
    // throws.
    this.target = null;

    // After this, the holder no longer reaches its views through any of these fields.
    target.image = null;
    target.brandView = null;
    target.nameView = null;
    target.tv_showprice = null;
    target.tv_discount_showprice = null;
    target.tv_discount_price = null;
    target.tv_labelname = null;
    target.tv_discount = null;
    target.newshelves_price = null;
    target.tv_presalegoods_priceno = null;
    target.ll_discount_price = null;
    target.ll_discount_sign = null;
    target.ll_discount = null;
    target.ll_presale = null;
  }
}
