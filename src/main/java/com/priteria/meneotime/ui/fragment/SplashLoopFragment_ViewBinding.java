/*
 * Finds the fragment's image and button views in the inflated layout and assigns them to its
 * fields, throwing if either id is missing. unbind nulls both fields and throws if it is called a
 * second time.
 */
package com.priteria.meneotime.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class SplashLoopFragment_ViewBinding implements Unbinder {
  private SplashLoopFragment target;

  @UiThread
  public SplashLoopFragment_ViewBinding(SplashLoopFragment target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img_splash_loop, "field 'img'", ImageView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashLoopFragment target = this.target;
    // target is nulled before the fields, so a second unbind is caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.btn = null;
  }
}
