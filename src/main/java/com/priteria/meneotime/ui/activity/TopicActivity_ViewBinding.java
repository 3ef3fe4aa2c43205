/*
 * Binds TopicActivity's views from a root view and wires its back button to onViewClicked, and
 * unbind reverses every step. The single-argument constructor uses the window's decor view as the
 * root. Each required lookup makes the library throw if the id is missing or the view has a
 * different type. unbind nulls the bound fields and removes the click listener, and a second call
 * throws.
 */
package com.priteria.meneotime.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopicActivity_ViewBinding implements Unbinder {
  private TopicActivity target;

  /**
   * Keeps a reference to the back button so that unbind can remove its listener later.
   */
  private View view2131755441;

  @UiThread
  public TopicActivity_ViewBinding(TopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicActivity_ViewBinding(final TopicActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.topic_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_topic_list, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_title_topic, "field 'tvTopic'", TextView.class);
    target.tvTopicDesc = Utils.findRequiredViewAsType(source, R.id.tv_title_topic_dec, "field 'tvTopicDesc'", TextView.class);
    target.tvTopicCount = Utils.findRequiredViewAsType(source, R.id.tv_title_count, "field 'tvTopicCount'", TextView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_title_focus, "field 'tvFocus'", TextView.class);
    target.iv_topic = Utils.findRequiredViewAsType(source, R.id.iv_topic, "field 'iv_topic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131755441 = view;
    // Clicks go to onViewClicked through the library's debouncing listener, which drops further
    // clicks until the current one has been handled.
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
    TopicActivity target = this.target;
    // A null target means unbind has already run, so a repeated call fails loudly rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
    target.tvTopic = null;
    target.tvTopicDesc = null;
    target.tvTopicCount = null;
    target.tvFocus = null;
    target.iv_topic = null;

    // Removing the listener drops the anonymous class's hold on the activity once the view is no
    // longer needed.
    view2131755441.setOnClickListener(null);
    view2131755441 = null;
  }
}
