/*
 * Binds the awaiting-comment list into WaitCommentActivity's listView field and clears it on
 * unbind. Lookups run under the decor view unless a root view is passed, and only after the
 * superclass binding has run.
 */
package com.pelmelin.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class WaitCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WaitCommentActivity target;

  @UiThread
  public WaitCommentActivity_ViewBinding(WaitCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitCommentActivity_ViewBinding(WaitCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or names something other than a RecyclerView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.waitcomment_recyclerview, "field 'listView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WaitCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    super.unbind();
  }
}
