/*
 * Looks up the six views of ClaficationSecondActivity's layout under a root view and assigns them
 * to the activity's fields, following ButterKnife's Unbinder contract. A missing id or a wrong
 * view type makes the constructor fail. unbind nulls the same fields and may be called only once,
 * because a second call finds target cleared and throws.
 */
package com.priteria.meneotime.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClaficationSecondActivity_ViewBinding implements Unbinder {
  private ClaficationSecondActivity target;

  @UiThread
  public ClaficationSecondActivity_ViewBinding(ClaficationSecondActivity target) {
    // Binds against the window's decor view, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClaficationSecondActivity_ViewBinding(ClaficationSecondActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.live_recyclerView, "field 'recycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.live_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvTitlebarText = Utils.findRequiredViewAsType(source, R.id.y_titlebar_title, "field 'tvTitlebarText'", TextView.class);
    target.vBackButton = Utils.findRequiredView(source, R.id.y_titlebar_back, "field 'vBackButton'");
    target.title_btn_right1 = Utils.findRequiredViewAsType(source, R.id.title_btn_right1, "field 'title_btn_right1'", ImageView.class);
    target.title_btn_right2 = Utils.findRequiredViewAsType(source, R.id.title_btn_right2, "field 'title_btn_right2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClaficationSecondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // No listeners were attached here, so clearing target and the six fields is all unbind has to
    // undo.
    this.target = null;

    target.recycler = null;
    target.smartRefreshLayout = null;
    target.tvTitlebarText = null;
    target.vBackButton = null;
    target.title_btn_right1 = null;
    target.title_btn_right2 = null;
  }
}
