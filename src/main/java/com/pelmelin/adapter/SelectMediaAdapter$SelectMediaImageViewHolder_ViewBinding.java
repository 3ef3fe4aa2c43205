/*
 * Connects the image picker cell's views to a SelectMediaImageViewHolder. The constructor finds
 * the select badge, thumbnail and mask by id and stores them in the holder, and unbind clears
 * those fields again.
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

public class SelectMediaAdapter$SelectMediaImageViewHolder_ViewBinding implements Unbinder {
  private SelectMediaAdapter.SelectMediaImageViewHolder target;

  @UiThread
  public SelectMediaAdapter$SelectMediaImageViewHolder_ViewBinding(
      SelectMediaAdapter.SelectMediaImageViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has a different type. The quoted
    // text names the field in that error.
    target.selectView = Utils.findRequiredViewAsType(source, R.id.y_image_select, "field 'selectView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.y_image_image, "field 'imageView'", ImageView.class);
    target.maskView = Utils.findRequiredView(source, R.id.y_image_mask, "field 'maskView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMediaAdapter.SelectMediaImageViewHolder target = this.target;
    // Because target is nulled before the fields, a second unbind fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectView = null;
    target.imageView = null;
    target.maskView = null;
  }
}
