/*
 * Binds RemindActivity's two tab views and its ViewPager from the layout. A click on either tab
 * calls selectTabButton with the clicked view, which that method uses to pick the page. unbind
 * detaches the listeners and nulls the fields.
 */
package com.pelmelin.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class RemindActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RemindActivity target;

  private View view2131757636;

  private View view2131757637;

  @UiThread
  public RemindActivity_ViewBinding(RemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemindActivity_ViewBinding(RemindActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.y_remind_live, "field 'btnLiveButton' and method 'selectTabButton'");
    target.btnLiveButton = view;
    view2131757636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets one method tell the two tabs apart by id.
        target.selectTabButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.y_remind_appointment, "field 'btnAppointment' and method 'selectTabButton'");
    target.btnAppointment = view;
    view2131757637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTabButton(p0);
      }
    });
    // The pager is looked up after the tab listeners are set. Binding runs on the UI thread, so no
    // click can reach selectTabButton before this constructor returns.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.y_remind_listview, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RemindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLiveButton = null;
    target.btnAppointment = null;
    target.viewPager = null;

    // Listeners are cleared through the stored view references because the activity's fields were
    // just nulled.
    view2131757636.setOnClickListener(null);
    view2131757636 = null;
    view2131757637.setOnClickListener(null);
    view2131757637 = null;

    super.unbind();
  }
}
