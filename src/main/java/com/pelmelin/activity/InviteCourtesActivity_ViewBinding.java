/*
 * Connects InviteCourtesActivity's annotated fields to views in its layout. Clicks on the coupon
 * and share views go to onCouponButton and onShareButton. unbind undoes each of these steps.
 */
package com.pelmelin.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class InviteCourtesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InviteCourtesActivity target;

  private View view2131757580;

  private View view2131757586;

  @UiThread
  public InviteCourtesActivity_ViewBinding(InviteCourtesActivity target) {
    // Uses the window's decor view as the search root. This must run after the activity's content
    // view is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteCourtesActivity_ViewBinding(InviteCourtesActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.totalSumView = Utils.findRequiredViewAsType(source, R.id.y_invitecourtesy_allmoney, "field 'totalSumView'", TextView.class);
    target.economizeMoneyView = Utils.findRequiredViewAsType(source, R.id.y_invitecourtesy_money2, "field 'economizeMoneyView'", TextView.class);
    target.personSizeView = Utils.findRequiredViewAsType(source, R.id.y_invitecourtesy_personsize, "field 'personSizeView'", TextView.class);
    target.rewardMoneyView = Utils.findRequiredViewAsType(source, R.id.y_invitecourtesy_rewardmoney, "field 'rewardMoneyView'", TextView.class);
    // The view reference is also kept in its own field. unbind can then detach the listener after
    // the activity's field is nulled.
    view = Utils.findRequiredView(source, R.id.y_invitecourtesy_loopcourpon, "field 'buttonCoupon' and method 'onCouponButton'");
    target.buttonCoupon = view;
    view2131757580 = view;
    // The debouncing listener drops a click that arrives before the previous one has finished
    // dispatching. A fast double tap therefore does not open two coupon screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCouponButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.y_invitecourtesy_button, "field 'buttonShare' and method 'onShareButton'");
    target.buttonShare = view;
    view2131757586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareButton();
      }
    });
  }

  @Override
  public void unbind() {
    InviteCourtesActivity target = this.target;
    // A second unbind is an error, not a no-op. target is cleared right after this check, so any
    // later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalSumView = null;
    target.economizeMoneyView = null;
    target.personSizeView = null;
    target.rewardMoneyView = null;
    target.buttonCoupon = null;
    target.buttonShare = null;

    view2131757580.setOnClickListener(null);
    view2131757580 = null;
    view2131757586.setOnClickListener(null);
    view2131757586 = null;

    // The parent binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
