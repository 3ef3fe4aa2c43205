/*
 * Binds CreateFashionActivity's pager, tab buttons and underline views from a root view, and
 * routes each tab click to onSwitchTab. The constructor that takes only the activity uses its
 * window decor view as the root. The three clickable views are kept in fields so that unbind can
 * detach their listeners. unbind reverses everything and clears target, so a second call throws.
 */
package com.pelmelin.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class CreateFashionActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind.
   */
  private CreateFashionActivity target;

  /**
   * Storage tab button, kept for removing its listener in unbind.
   */
  private View view2131757391;

  private View view2131757392;

  private View view2131757393;

  @UiThread
  public CreateFashionActivity_ViewBinding(CreateFashionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateFashionActivity_ViewBinding(final CreateFashionActivity target, View source) {
    // The superclass binds the base activity's views first.
    super(target, source);

    this.target = target;

    View view;
    // Butter Knife's required lookups throw if the id is missing or the view type does not match,
    // naming the field in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.createfashion_viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.createfashion_button_storge, "field 'tabStroge' and method 'onSwitchTab'");
    target.tabStroge = Utils.castView(view, R.id.createfashion_button_storge, "field 'tabStroge'", TextView.class);
    view2131757391 = view;
    // The debouncing listener drops rapid repeat clicks before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchTab(p0);
      }
    });
    target.lineStroge = Utils.findRequiredView(source, R.id.createfashion_line_storge, "field 'lineStroge'");
    view = Utils.findRequiredView(source, R.id.createfashion_button_crame, "field 'tabCramea' and method 'onSwitchTab'");
    target.tabCramea = Utils.castView(view, R.id.createfashion_button_crame, "field 'tabCramea'", TextView.class);
    view2131757392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchTab(p0);
      }
    });
    target.lineCramea = Utils.findRequiredView(source, R.id.createfashion_line_crame, "field 'lineCramea'");
    view = Utils.findRequiredView(source, R.id.createfashion_button_video, "field 'tabVideo' and method 'onSwitchTab'");
    target.tabVideo = Utils.castView(view, R.id.createfashion_button_video, "field 'tabVideo'", TextView.class);
    view2131757393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchTab(p0);
      }
    });
    target.lineVideo = Utils.findRequiredView(source, R.id.createfashion_line_video, "field 'lineVideo'");
  }

  @Override
  public void unbind() {
    CreateFashionActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views.
    target.viewPager = null;
    target.tabStroge = null;
    target.lineStroge = null;
    target.tabCramea = null;
    target.lineCramea = null;
    target.tabVideo = null;
    target.lineVideo = null;

    // Detaches the listeners so the views stop referencing the activity.
    view2131757391.setOnClickListener(null);
    view2131757391 = null;
    view2131757392.setOnClickListener(null);
    view2131757392 = null;
    view2131757393.setOnClickListener(null);
    view2131757393 = null;

    // The base bindings are cleared last, the reverse of the constructor order.
    super.unbind();
  }
}
