/*
 * Looks up the four coupon text views by ID in the item layout and assigns them to a
 * CouponViewHolder, then clears those fields on unbind. unbind nulls the stored holder reference
 * first, so a repeated call throws instead of clearing twice.
 */
package com.pelmelin.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public final class CouponAdapter$CouponViewHolder_ViewBinding implements Unbinder {
  private CouponAdapter.CouponViewHolder target;

  @UiThread
  public CouponAdapter$CouponViewHolder_ViewBinding(CouponAdapter.CouponViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the ID is missing or the view is not a
    // TextView.
    target.moneyView = Utils.findRequiredViewAsType(source, R.id.coupon_money, "field 'moneyView'", TextView.class);
    target.typeView = Utils.findRequiredViewAsType(source, R.id.coupon_type, "field 'typeView'", TextView.class);
    target.conditionView = Utils.findRequiredViewAsType(source, R.id.coupon_condition, "field 'conditionView'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.coupon_date, "field 'dateView'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponAdapter.CouponViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyView = null;
    target.typeView = null;
    target.conditionView = null;
    target.dateView = null;
  }
}
