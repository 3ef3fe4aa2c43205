/*
 * Binds the tab strip and the view pager of a BookFragment from its root view, and clears both
 * fields when unbound.
 */
package com.priteria.meneotime.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.priteria.meneotime.view.EnhanceTabLayout;

public class BookFragment_ViewBinding implements Unbinder {
  private BookFragment target;

  @UiThread
  public BookFragment_ViewBinding(BookFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the layout or the view has another type,
    // so a layout change surfaces at binding time.
    target.enhance_tab_layout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'enhance_tab_layout'", EnhanceTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_fashion, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookFragment target = this.target;
    // Calling unbind a second time throws, because the target has already been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enhance_tab_layout = null;
    target.mViewpager = null;
  }
}
