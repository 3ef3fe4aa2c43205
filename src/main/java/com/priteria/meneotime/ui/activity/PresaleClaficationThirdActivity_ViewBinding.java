/*
 * Binds two fields of the target activity, its tab layout and its view pager, to views found by id
 * under a source view, and nulls them again in unbind. The one-argument constructor searches the
 * window's decor view. Each lookup throws an exception naming the field if the id is absent or the
 * view has a different type.
 */
package com.priteria.meneotime.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.priteria.meneotime.view.EnhanceTabLayout;

public class PresaleClaficationThirdActivity_ViewBinding implements Unbinder {
  private PresaleClaficationThirdActivity target;

  @UiThread
  public PresaleClaficationThirdActivity_ViewBinding(PresaleClaficationThirdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresaleClaficationThirdActivity_ViewBinding(PresaleClaficationThirdActivity target,
      View source) {
    this.target = target;

    target.enhance_tab_layout = Utils.findRequiredViewAsType(source, R.id.classfication_tablayout, "field 'enhance_tab_layout'", EnhanceTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_classification, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PresaleClaficationThirdActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enhance_tab_layout = null;
    target.mViewpager = null;
  }
}
