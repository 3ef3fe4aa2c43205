/*
 * Binds ClassificationFragment's tab layout, pager, login strip and two strip buttons from a root
 * view, and routes clicks on those buttons to the fragment's onViewClicked. Each plain view is
 * found by id and type and fails if it is missing. Each button is first found untyped, then cast
 * to its field type, kept in a field here and given a ButterKnife DebouncingOnClickListener.
 * unbind clears the target, nulls all five fields, then removes both click listeners through the
 * kept views and drops them. Bindings can be cleared only once.
 */
package com.priteria.meneotime.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.priteria.meneotime.view.EnhanceTabLayout;
import com.priteria.meneotime.view.FontTextView;

public class ClassificationFragment_ViewBinding implements Unbinder {
  private ClassificationFragment target;

  /**
   * Holds the login button's view so that unbind can detach its click listener.
   */
  private View view2131758135;

  /**
   * Holds the close icon's view so that unbind can detach its click listener.
   */
  private View view2131758133;

  @UiThread
  public ClassificationFragment_ViewBinding(final ClassificationFragment target, View source) {
    this.target = target;

    View view;
    target.enhance_tab_layout = Utils.findRequiredViewAsType(source, R.id.classfication_tablayout, "field 'enhance_tab_layout'", EnhanceTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_classification, "field 'mViewpager'", ViewPager.class);
    target.ll_guidelogin = Utils.findRequiredViewAsType(source, R.id.ll_guidelogin, "field 'll_guidelogin'", LinearLayout.class);
    // The view is fetched untyped so the same reference can be cast for the field, stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.guidelogin_button, "field 'guidelogin_button' and method 'onViewClicked'");
    target.guidelogin_button = Utils.castView(view, R.id.guidelogin_button, "field 'guidelogin_button'", FontTextView.class);
    view2131758135 = view;
    // Both buttons forward to the same onViewClicked, which chooses what to do by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guidelogin_close, "field 'guidelogin_close' and method 'onViewClicked'");
    target.guidelogin_close = Utils.castView(view, R.id.guidelogin_close, "field 'guidelogin_close'", ImageView.class);
    view2131758133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassificationFragment target = this.target;
    // A second unbind finds no target and throws instead of clearing fields and listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enhance_tab_layout = null;
    target.mViewpager = null;
    target.ll_guidelogin = null;
    target.guidelogin_button = null;
    target.guidelogin_close = null;

    // Listeners are removed through the stored views, because the fragment's fields have already
    // been nulled above.
    view2131758135.setOnClickListener(null);
    view2131758135 = null;
    view2131758133.setOnClickListener(null);
    view2131758133 = null;
  }
}
