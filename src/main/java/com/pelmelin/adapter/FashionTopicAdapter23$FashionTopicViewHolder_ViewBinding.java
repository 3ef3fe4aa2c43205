/*
 * Fills the image, title and text fields of a FashionTopicAdapter23.FashionTopicViewHolder from
 * source by id, and clears them in unbind. The holder is kept in target so that unbind knows what
 * to clear.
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

public class FashionTopicAdapter23$FashionTopicViewHolder_ViewBinding implements Unbinder {
  private FashionTopicAdapter23.FashionTopicViewHolder target;

  @UiThread
  public FashionTopicAdapter23$FashionTopicViewHolder_ViewBinding(
      FashionTopicAdapter23.FashionTopicViewHolder target, View source) {
    this.target = target;

    // These are the fashiontopic23_ ids, so source must be a layout that contains all three.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.fashiontopic23_image, "field 'imageView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.fashiontopic23_title, "field 'titleView'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.fashiontopic23_text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FashionTopicAdapter23.FashionTopicViewHolder target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleView = null;
    target.textView = null;
  }
}
