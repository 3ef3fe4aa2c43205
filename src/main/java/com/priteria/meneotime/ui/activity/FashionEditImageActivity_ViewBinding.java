/*
 * Butter Knife bindings for FashionEditImageActivity, built on BaseActivity_ViewBinding: the base
 * binds first in the constructor and unbinds last. It fills the title, pager and label-view fields
 * and routes taps on the label, back and next views to onCreateLabelClick, onBack and onNext. It
 * keeps each clicked view so unbind can remove its listener.
 */
package com.priteria.meneotime.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.pelmelin.activity.BaseActivity_ViewBinding;

public class FashionEditImageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FashionEditImageActivity target;

  private View view2131757459;

  private View view2131757454;

  private View view2131757456;

  @UiThread
  public FashionEditImageActivity_ViewBinding(FashionEditImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FashionEditImageActivity_ViewBinding(final FashionEditImageActivity target, View source) {
    // Base-class fields are bound before this class's own, which mirrors super.unbind being called
    // last.
    super(target, source);

    this.target = target;

    View view;
    target.titleBarText = Utils.findRequiredViewAsType(source, R.id.y_fashioneditimage_title, "field 'titleBarText'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.y_fashioneditimage_viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.y_fashioneditimage_label, "field 'createLabel' and method 'onCreateLabelClick'");
    target.createLabel = view;
    view2131757459 = view;
    // Debounced listeners drop repeat taps within one main-thread cycle, so a double tap on next
    // starts the publishing screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateLabelClick();
      }
    });
    // The back and next views are bound only for their clicks and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.y_fashioneditimage_back, "method 'onBack'");
    view2131757454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.y_fashioneditimage_next, "method 'onNext'");
    view2131757456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    FashionEditImageActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarText = null;
    target.viewPager = null;
    target.createLabel = null;

    view2131757459.setOnClickListener(null);
    view2131757459 = null;
    view2131757454.setOnClickListener(null);
    view2131757454 = null;
    view2131757456.setOnClickListener(null);
    view2131757456 = null;

    super.unbind();
  }
}
