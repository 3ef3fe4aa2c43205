/*
 * Binds four fields of the search activity to views found by id under a source view: its tab
 * layout, view pager, search field and cancel text view. unbind clears all four. The one-argument
 * constructor looks them up in the window's decor view, and any id that is missing or bound to a
 * different view type throws with the field's name.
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

public class PresaleSearchActivity_ViewBinding implements Unbinder {
  private PresaleSearchActivity target;

  @UiThread
  public PresaleSearchActivity_ViewBinding(PresaleSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresaleSearchActivity_ViewBinding(PresaleSearchActivity target, View source) {
    this.target = target;

    target.enhance_tab_layout = Utils.findRequiredViewAsType(source, R.id.tablayout_presale_search, "field 'enhance_tab_layout'", EnhanceTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_presale_search, "field 'mViewpager'", ViewPager.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_presale_search, "field 'mEditSearch'", EditTextWithDel.class);
    target.mTvSearchCencle = Utils.findRequiredViewAsType(source, R.id.tv_presale_search_cencle, "field 'mTvSearchCencle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PresaleSearchActivity target = this.target;
    // Unbind can run only once: the first call clears target, so a second call throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enhance_tab_layout = null;
    target.mViewpager = null;
    target.mEditSearch = null;
    target.mTvSearchCencle = null;
  }
}
