/*
 * Connects CouponUserActivitry's four @BindView fields to their views and hooks the back view to
 * onViewClicked. The views come from the activity's decor view, or from a root view that the
 * caller supplies. unbind nulls those fields and removes the click listener, and a second call
 * throws IllegalStateException.
 */
package com.priteria.meneotime.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.priteria.meneotime.view.EnhanceTabLayout;

public class CouponUserActivitry_ViewBinding implements Unbinder {
  private CouponUserActivitry target;

  private View view2131755646;

  @UiThread
  public CouponUserActivitry_ViewBinding(CouponUserActivitry target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponUserActivitry_ViewBinding(final CouponUserActivitry target, View source) {
    this.target = target;

    View view;
    // If y_titlebar_back is absent, this lookup throws, and the description string names the field
    // and method in the error.
    view = Utils.findRequiredView(source, R.id.y_titlebar_back, "field 'vBackButton' and method 'onViewClicked'");
    target.vBackButton = view;
    view2131755646 = view;
    // Clicks arriving too close together are collapsed into one, so onViewClicked, and with it
    // finish, runs only once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitlebarText = Utils.findRequiredViewAsType(source, R.id.y_titlebar_title, "field 'tvTitlebarText'", TextView.class);
    target.enhance_tab_layout = Utils.findRequiredViewAsType(source, R.id.tablayout_coupon, "field 'enhance_tab_layout'", EnhanceTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_coupon, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponUserActivitry target = this.target;
    // Because target is nulled just after this check, a repeated unbind ends here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBackButton = null;
    target.tvTitlebarText = null;
    target.enhance_tab_layout = null;
    target.vp = null;

    // The listener captures target, so clearing it keeps the view from holding the activity.
    view2131755646.setOnClickListener(null);
    view2131755646 = null;
  }
}
