/*
 * Binds the detail page's three views: the constructor looks each one up by id in the given root
 * view and stores it in the matching fragment field, and unbind sets those fields back to null.
 */
package com.priteria.meneotime.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class FashionDetailItemFragment_ViewBinding implements Unbinder {
  private FashionDetailItemFragment target;

  @UiThread
  public FashionDetailItemFragment_ViewBinding(FashionDetailItemFragment target, View source) {
    this.target = target;

    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.rl_fashion_detail, "field 'constraintLayout'", ConstraintLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_fashion_detail, "field 'iv'", ImageView.class);
    target.randomDragTagLayout = Utils.findRequiredViewAsType(source, R.id.view_fashion_randomlayout, "field 'randomDragTagLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FashionDetailItemFragment target = this.target;
    // Clearing target on the first unbind makes any second call fail here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayout = null;
    target.iv = null;
    target.randomDragTagLayout = null;
  }
}
