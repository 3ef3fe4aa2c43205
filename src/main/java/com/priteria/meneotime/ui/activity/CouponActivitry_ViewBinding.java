/*
 * Binds the coupon screen's title bar back button, title text, tab layout and ViewPager to fields
 * of CouponActivitry, and routes back-button clicks to its onViewClicked. The one-argument
 * constructor looks the views up under the activity window's decor view, and the other looks them
 * up in a given root view. unbind clears the target's fields and detaches the click listener, and
 * it may run only once.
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

public class CouponActivitry_ViewBinding implements Unbinder {
  private CouponActivitry target;

  private View view2131755646;

  @UiThread
  public CouponActivitry_ViewBinding(CouponActivitry target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivitry_ViewBinding(final CouponActivitry target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws if the id is not under source, and it puts the description
    // string into that error message.
    view = Utils.findRequiredView(source, R.id.y_titlebar_back, "field 'vBackButton' and method 'onViewClicked'");
    target.vBackButton = view;
    view2131755646 = view;
    // The debouncing listener drops clicks that arrive too close together, so a double tap calls
    // onViewClicked only once.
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
    CouponActivitry target = this.target;
    // Clearing target first makes a second unbind fail here, before any fields are touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBackButton = null;
    target.tvTitlebarText = null;
    target.enhance_tab_layout = null;
    target.vp = null;

    // The listener's closure holds the activity, so removing it drops that reference from the
    // view.
    view2131755646.setOnClickListener(null);
    view2131755646 = null;
  }
}
