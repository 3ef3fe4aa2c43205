/*
 * Connects four views of AllSearchActivity's layout to its fields and clears them again. The
 * one-argument constructor searches the window's decor view; the two-argument one looks up each id
 * under the given source and fails if a view is missing or has another type. unbind drops the
 * target reference before nulling the bound fields, so it can run only once.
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
import com.priteria.meneotime.view.EditTextWithDel;
import com.priteria.meneotime.view.EnhanceTabLayout;

public class AllSearchActivity_ViewBinding implements Unbinder {
  private AllSearchActivity target;

  @UiThread
  public AllSearchActivity_ViewBinding(AllSearchActivity target) {
    // Searching the whole window finds views anywhere in the content, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllSearchActivity_ViewBinding(AllSearchActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is absent or the view has
    // the wrong type.
    target.enhance_tab_layout = Utils.findRequiredViewAsType(source, R.id.tablayout_presale_search, "field 'enhance_tab_layout'", EnhanceTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_presale_search, "field 'mViewpager'", ViewPager.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_presale_search, "field 'mEditSearch'", EditTextWithDel.class);
    target.mTvSearchCencle = Utils.findRequiredViewAsType(source, R.id.tv_presale_search_cencle, "field 'mTvSearchCencle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSearchActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enhance_tab_layout = null;
    target.mViewpager = null;
    target.mEditSearch = null;
    target.mTvSearchCencle = null;
  }
}
