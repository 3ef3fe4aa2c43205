/*
 * Connects a FashionTopicAdapter.FashionTopicViewHolder to its row view. The constructor finds
 * three views by id in source and stores them on the holder's fields, and unbind clears those
 * fields again.
 */
package com.pelmelin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class FashionTopicAdapter$FashionTopicViewHolder_ViewBinding implements Unbinder {
  private FashionTopicAdapter.FashionTopicViewHolder target;

  @UiThread
  public FashionTopicAdapter$FashionTopicViewHolder_ViewBinding(
      FashionTopicAdapter.FashionTopicViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source, and the quoted field name labels the error
    // if it does not.
    target.imageview = Utils.findRequiredViewAsType(source, R.id.fashiontopic_image, "field 'imageview'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.fashiontopic_title, "field 'titleView'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.fashiontopic_text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FashionTopicAdapter.FashionTopicViewHolder target = this.target;
    // target doubles as the "still bound" flag, so a second unbind throws instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview = null;
    target.titleView = null;
    target.textView = null;
  }
}
