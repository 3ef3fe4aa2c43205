/*
 * Connects the video picker cell's views to a SelectMediaVideoViewHolder. The constructor finds
 * the select badge, thumbnail, length text, mask and message text by id and stores them in the
 * holder, and unbind nulls the same five fields.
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

public class SelectMediaAdapter$SelectMediaVideoViewHolder_ViewBinding implements Unbinder {
  private SelectMediaAdapter.SelectMediaVideoViewHolder target;

  @UiThread
  public SelectMediaAdapter$SelectMediaVideoViewHolder_ViewBinding(
      SelectMediaAdapter.SelectMediaVideoViewHolder target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view is of another class. The quoted
    // field name is used only to word that error.
    target.selectView = Utils.findRequiredViewAsType(source, R.id.y_video_select, "field 'selectView'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.y_video_image, "field 'videoView'", ImageView.class);
    target.timeLengthView = Utils.findRequiredViewAsType(source, R.id.y_video_date, "field 'timeLengthView'", TextView.class);
    target.maskView = Utils.findRequiredView(source, R.id.y_video_mask, "field 'maskView'");
    target.msgView = Utils.findRequiredViewAsType(source, R.id.y_video_msg, "field 'msgView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMediaAdapter.SelectMediaVideoViewHolder target = this.target;
    // target is cleared before the holder's fields, so calling unbind a second time throws rather
    // than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectView = null;
    target.videoView = null;
    target.timeLengthView = null;
    target.maskView = null;
    target.msgView = null;
  }
}
