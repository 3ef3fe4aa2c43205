/*
 * Wires CouponDialog's views for ButterKnife. ButterKnife.bind(this, rootView) in CouponDialog
 * instantiates this class, which assigns couponListView and attaches debounced click listeners
 * that call dialogClick and dialogButton. The stored view fields let unbind() detach those
 * listeners later, and unbind() works only once.
 */
package com.pelmelin.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class CouponDialog_ViewBinding implements Unbinder {
  private CouponDialog target;

  private View view2131757759;

  private View view2131757764;

  @UiThread
  public CouponDialog_ViewBinding(final CouponDialog target, View source) {
    this.target = target;

    View view;
    // Throws an exception that names the field if coupon_list is missing or is not a RecyclerView.
    target.couponListView = Utils.findRequiredViewAsType(source, R.id.coupon_list, "field 'couponListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.coupon_close, "method 'dialogClick'");
    view2131757759 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not call dialogClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dialogClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_button, "method 'dialogButton'");
    view2131757764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dialogButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDialog target = this.target;
    // Because target is cleared first, a second unbind throws instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponListView = null;

    view2131757759.setOnClickListener(null);
    view2131757759 = null;
    view2131757764.setOnClickListener(null);
    view2131757764 = null;
  }
}
