/*
 * Wires each view field of a CollectSaleViewHolder to its child view in the item layout, and later
 * clears those references. The constructor runs once per holder: it looks up fourteen views by ID
 * inside the given source view and casts each one to its field's type. unbind releases the holder,
 * so its views can no longer be reached through these fields. The binding keeps its own reference
 * to the holder, and that reference records whether unbind has already run.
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

public class CollectSaleAdapter$CollectSaleViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. unbind sets it to null, so a second call is
   * detected and rejected.
   */
  private CollectSaleAdapter.CollectSaleViewHolder target;

  @UiThread
  public CollectSaleAdapter$CollectSaleViewHolder_ViewBinding(CollectSaleAdapter.CollectSaleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the ID is absent from source or
    // the view is not of the requested class. Every one of these IDs must therefore exist in the
    // inflated item layout.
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
    target.ll_discount_price = Utils.findRequiredViewAsType(source, R.id.ll_discount_price, "field 'll_discount_price'", LinearLayout.class);
    target.ll_discount_sign = Utils.findRequiredViewAsType(source, R.id.ll_discount_sign, "field 'll_discount_sign'", LinearLayout.class);
    target.ll_discount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'll_discount'", LinearLayout.class);
    target.ll_presale = Utils.findRequiredViewAsType(source, R.id.ll_presale, "field 'll_presale'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the holder into a local before clearing the field, so the holder's fields can still
    // be nulled after this binding has let go of it.
    CollectSaleAdapter.CollectSaleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the holder's references to its views, so a holder that
    // outlives its layout no longer reaches them.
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
