/*
 * Connects the three view fields of a RemindLiveAdapter.RemindLiveViewHolder to the views of a
 * live-reminder row, and clears them in unbind.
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

public class RemindLiveAdapter$RemindLiveViewHolder_ViewBinding implements Unbinder {
  private RemindLiveAdapter.RemindLiveViewHolder target;

  @UiThread
  public RemindLiveAdapter$RemindLiveViewHolder_ViewBinding(
      RemindLiveAdapter.RemindLiveViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or the view has another class.
    target.liveImageView = Utils.findRequiredViewAsType(source, R.id.y_item_live_image, "field 'liveImageView'", ImageView.class);
    target.classTypeView = Utils.findRequiredViewAsType(source, R.id.y_item_live_typeclass, "field 'classTypeView'", TextView.class);
    target.remindView = Utils.findRequiredViewAsType(source, R.id.y_item_live_remind, "field 'remindView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindLiveAdapter.RemindLiveViewHolder target = this.target;
    // Guards against a second unbind, because after the first one target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the row views the holder kept.
    target.liveImageView = null;
    target.classTypeView = null;
    target.remindView = null;
  }
}
