/*
 * Butter Knife bindings for FashionFansFocusActivity: the constructor looks up the pager, the two
 * tab headers, their underline views and the two count texts and stores them on the activity, and
 * unbind clears them. No click handlers are bound here, since the activity sets its own listeners
 * in initView.
 */
package com.priteria.meneotime.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class FashionFansFocusActivity_ViewBinding implements Unbinder {
  private FashionFansFocusActivity target;

  /**
   * Without an explicit root, the decor view is searched, so the content view must be set first.
   */
  @UiThread
  public FashionFansFocusActivity_ViewBinding(FashionFansFocusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FashionFansFocusActivity_ViewBinding(FashionFansFocusActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing, so the layout must contain all seven views.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_fashion_fansfocu, "field 'mViewpager'", ViewPager.class);
    target.rl_gz = Utils.findRequiredView(source, R.id.rl_gz, "field 'rl_gz'");
    target.v_gz = Utils.findRequiredView(source, R.id.v_gz, "field 'v_gz'");
    target.rl_zx = Utils.findRequiredView(source, R.id.rl_zx, "field 'rl_zx'");
    target.v_zx = Utils.findRequiredView(source, R.id.v_zx, "field 'v_zx'");
    target.tv_people = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
    target.tv_topic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tv_topic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FashionFansFocusActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.rl_gz = null;
    target.v_gz = null;
    target.rl_zx = null;
    target.v_zx = null;
    target.tv_people = null;
    target.tv_topic = null;
  }
}
