/*
 * Binds the six view fields of a SerachUserAdapter row holder and later clears them. The
 * constructor finds each view by id in the source view and stores it on the target holder. unbind
 * sets all six back to null and drops the target. Every lookup is required, so a layout missing
 * any of these ids fails when the binding is built instead of leaving a null field.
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

public class SerachUserAdapter$SerachUserViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only from construction until unbind; null afterwards marks the binding as cleared.
   */
  private SerachUserAdapter.SerachUserViewHolder target;

  @UiThread
  public SerachUserAdapter$SerachUserViewHolder_ViewBinding(SerachUserAdapter.SerachUserViewHolder target,
      View source) {
    this.target = target;

    target.userImageView = Utils.findRequiredViewAsType(source, R.id.serach_item_user_image, "field 'userImageView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.serach_item_user_title, "field 'nameView'", TextView.class);
    target.noteSizeView = Utils.findRequiredViewAsType(source, R.id.serach_item_dunamicsize, "field 'noteSizeView'", TextView.class);
    target.fansSizeView = Utils.findRequiredViewAsType(source, R.id.serach_item_danssize, "field 'fansSizeView'", TextView.class);
    target.followButton = Utils.findRequiredViewAsType(source, R.id.serach_item_follow, "field 'followButton'", TextView.class);
    target.authIconView = Utils.findRequiredViewAsType(source, R.id.serach_item_auth, "field 'authIconView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SerachUserAdapter.SerachUserViewHolder target = this.target;
    // A second unbind call throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the target is released even though the holder object lives on.
    this.target = null;

    target.userImageView = null;
    target.nameView = null;
    target.noteSizeView = null;
    target.fansSizeView = null;
    target.followButton = null;
    target.authIconView = null;
  }
}
