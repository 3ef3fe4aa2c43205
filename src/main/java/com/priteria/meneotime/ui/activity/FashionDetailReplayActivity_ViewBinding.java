/*
 * Binds views from FashionDetailReplayActivity's layout into its fields and routes taps on the
 * send view to the activity's onViewClicked, using Butter Knife's helpers. The constructor looks
 * up each required view and keeps the send view so that unbind can detach its listener. unbind may
 * run once, and afterwards the activity's bound fields are null.
 */
package com.priteria.meneotime.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.priteria.meneotime.view.CircleImageView;
import com.priteria.meneotime.view.EditTextWithDel;

public class FashionDetailReplayActivity_ViewBinding implements Unbinder {
  private FashionDetailReplayActivity target;

  private View view2131755631;

  /**
   * Without an explicit root, this searches the activity window's decor view, so the content view
   * must already be set when this runs.
   */
  @UiThread
  public FashionDetailReplayActivity_ViewBinding(FashionDetailReplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FashionDetailReplayActivity_ViewBinding(final FashionDetailReplayActivity target,
      View source) {
    this.target = target;

    View view;
    target.recycler_replay = Utils.findRequiredViewAsType(source, R.id.recycler_replay, "field 'recycler_replay'", RecyclerView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.img_pop_bottom, "field 'circleImageView'", CircleImageView.class);
    target.editTextWithDel = Utils.findRequiredViewAsType(source, R.id.edit_pop_record, "field 'editTextWithDel'", EditTextWithDel.class);
    // One lookup serves both the tv_send field and the click binding; findRequiredView throws if
    // the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_pop_send, "field 'tv_send' and method 'onViewClicked'");
    target.tv_send = Utils.castView(view, R.id.tv_pop_send, "field 'tv_send'", TextView.class);
    view2131755631 = view;
    // DebouncingOnClickListener drops repeat taps within one main-thread cycle, so a quick double
    // tap calls onViewClicked once, with the tapped view as argument.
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
    FashionDetailReplayActivity target = this.target;
    // A second unbind call throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_replay = null;
    target.circleImageView = null;
    target.editTextWithDel = null;
    target.tv_send = null;

    view2131755631.setOnClickListener(null);
    view2131755631 = null;
  }
}
