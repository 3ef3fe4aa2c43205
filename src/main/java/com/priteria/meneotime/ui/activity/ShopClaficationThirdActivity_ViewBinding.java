package com.priteria.meneotime.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.priteria.meneotime.view.EnhanceTabLayout;

public class ShopClaficationThirdActivity_ViewBinding implements Unbinder {
  private ShopClaficationThirdActivity target;

  @UiThread
  public ShopClaficationThirdActivity_ViewBinding(ShopClaficationThirdActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopClaficationThirdActivity_ViewBinding(ShopClaficationThirdActivity target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type.
    target.enhance_tab_layout = Utils.findRequiredViewAsType(source, R.id.classfication_tablayout, "field 'enhance_tab_layout'", EnhanceTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_classification, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClaficationThirdActivity target = this.target;
    // A second unbind() call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enhance_tab_layout = null;
    target.mViewpager = null;
  }
}
