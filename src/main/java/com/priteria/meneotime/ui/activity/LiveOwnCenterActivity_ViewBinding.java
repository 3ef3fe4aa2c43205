/*
 * Looks up the profile-page views of a LiveOwnCenterActivity by id, stores them in its fields, and
 * wires the follow button's click to its onViewClicked method. unbind later reverses all of it.
 * The field view2131755697 keeps the button so that its listener can be removed. One binding
 * serves one activity and can be unbound once.
 */
package com.priteria.meneotime.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.priteria.meneotime.view.CircleImageView;
import com.priteria.meneotime.view.EnhanceTabLayout;
import com.priteria.meneotime.view.FontTextView;

public class LiveOwnCenterActivity_ViewBinding implements Unbinder {
  private LiveOwnCenterActivity target;

  private View view2131755697;

  @UiThread
  public LiveOwnCenterActivity_ViewBinding(LiveOwnCenterActivity target) {
    // With no explicit root the whole window decor view is searched, so the activity's content
    // must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveOwnCenterActivity_ViewBinding(final LiveOwnCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_owncenter, "field 'mViewpager'", ViewPager.class);
    target.enhance_tab = Utils.findRequiredViewAsType(source, R.id.enhance_tab_owncenter, "field 'enhance_tab'", EnhanceTabLayout.class);
    target.owncenterCircleimg = Utils.findRequiredViewAsType(source, R.id.owncenter_circleimg, "field 'owncenterCircleimg'", CircleImageView.class);
    target.owncenterOwname = Utils.findRequiredViewAsType(source, R.id.owncenter_owname, "field 'owncenterOwname'", FontTextView.class);
    target.owncenterFans = Utils.findRequiredViewAsType(source, R.id.owncenter_fans, "field 'owncenterFans'", FontTextView.class);
    target.owncenterFocus = Utils.findRequiredViewAsType(source, R.id.owncenter_focus, "field 'owncenterFocus'", FontTextView.class);
    // The button is looked up as a plain View first, so the same reference can both fill the field
    // and carry the click listener.
    view = Utils.findRequiredView(source, R.id.btn_owncenter_focus, "field 'btn_owncenter_focus' and method 'onViewClicked'");
    target.btn_owncenter_focus = Utils.castView(view, R.id.btn_owncenter_focus, "field 'btn_owncenter_focus'", TextView.class);
    view2131755697 = view;
    // The debouncing listener ignores taps that arrive until it has re-enabled itself after
    // handling one, so a quick double tap reaches onViewClicked once.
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
    LiveOwnCenterActivity target = this.target;
    // A second unbind fails here rather than clearing an already detached target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.enhance_tab = null;
    target.owncenterCircleimg = null;
    target.owncenterOwname = null;
    target.owncenterFans = null;
    target.owncenterFocus = null;
    target.btn_owncenter_focus = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    view2131755697.setOnClickListener(null);
    view2131755697 = null;
  }
}
