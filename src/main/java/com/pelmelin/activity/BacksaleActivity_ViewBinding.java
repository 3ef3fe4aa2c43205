/*
 * Binds the return screen's three tab buttons, their underline views and its pager into
 * BacksaleActivity, and sends every button click to its onButtonClick. The binding also keeps each
 * button view in a private field, because unbind must remove the click listeners after the
 * activity's own fields are nulled.
 */
package com.pelmelin.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class BacksaleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BacksaleActivity target;

  private View viewYBacksaleAfter;

  private View viewYBacksaleProcess;

  private View viewYBacksaleRecord;

  @UiThread
  public BacksaleActivity_ViewBinding(final BacksaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BacksaleActivity_ViewBinding(final BacksaleActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the listener, and the description names both so that an
    // error message says what needed the view.
    view = Utils.findRequiredView(source, R.id.y_backsale_after, "field 'applySaleButton' and method 'onButtonClick'");
    target.applySaleButton = view;
    viewYBacksaleAfter = view;
    // All three listeners call the same onButtonClick with the clicked view, so the activity tells
    // the tabs apart by that view. ButterKnife's debouncing listener ignores further clicks that
    // come before the main thread has handled the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.y_backsale_process, "field 'processButton' and method 'onButtonClick'");
    target.processButton = view;
    viewYBacksaleProcess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.y_backsale_record, "field 'recordButton' and method 'onButtonClick'");
    target.recordButton = view;
    viewYBacksaleRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    // The underline views are bound as plain View, so no type check is made.
    target.lineApplySale = Utils.findRequiredView(source, R.id.y_backsale_after_line, "field 'lineApplySale'");
    target.lineProcess = Utils.findRequiredView(source, R.id.y_backsale_process_line, "field 'lineProcess'");
    target.lineRecord = Utils.findRequiredView(source, R.id.y_backsale_record_line, "field 'lineRecord'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.y_backsale_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BacksaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applySaleButton = null;
    target.processButton = null;
    target.recordButton = null;
    target.lineApplySale = null;
    target.lineProcess = null;
    target.lineRecord = null;
    target.viewPager = null;

    // Removing the listeners stops the buttons calling into an activity whose fields are already
    // null.
    viewYBacksaleAfter.setOnClickListener(null);
    viewYBacksaleAfter = null;
    viewYBacksaleProcess.setOnClickListener(null);
    viewYBacksaleProcess = null;
    viewYBacksaleRecord.setOnClickListener(null);
    viewYBacksaleRecord = null;

    super.unbind();
  }
}
