/*
 * Looks up the three views of one designer row inside a row view and stores them in the holder's
 * fields, then clears those fields again on unbind. The constructor does every lookup at once. It
 * throws if any id is missing from the layout or if a view has the wrong class. Unbind may run
 * only once per binding, because it drops its own target reference first.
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

public class CollectDesignerAdapter$CollectDesignerViewHolder_ViewBinding implements Unbinder {
  private CollectDesignerAdapter.CollectDesignerViewHolder target;

  @UiThread
  public CollectDesignerAdapter$CollectDesignerViewHolder_ViewBinding(
      CollectDesignerAdapter.CollectDesignerViewHolder target, View source) {
    this.target = target;

    target.desinerImageView = Utils.findRequiredViewAsType(source, R.id.y_designer_img, "field 'desinerImageView'", ImageView.class);
    target.desinerNameView = Utils.findRequiredViewAsType(source, R.id.y_designer_name, "field 'desinerNameView'", TextView.class);
    target.desinerDescribe = Utils.findRequiredViewAsType(source, R.id.y_designer_info, "field 'desinerDescribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectDesignerAdapter.CollectDesignerViewHolder target = this.target;
    // A second unbind finds target already null and throws here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.desinerImageView = null;
    target.desinerNameView = null;
    target.desinerDescribe = null;
  }
}
