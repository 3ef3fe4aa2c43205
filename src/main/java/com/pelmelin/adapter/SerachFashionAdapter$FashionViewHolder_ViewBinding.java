/*
 * Connects a post cell's views to SerachFashionAdapter.FashionViewHolder. The constructor finds
 * the cover image, title, author avatar, author name, like icon, like count and video marker by id
 * and assigns them to the holder. unbind later nulls all seven fields so the holder stops
 * referring to the cell's views.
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

public class SerachFashionAdapter$FashionViewHolder_ViewBinding implements Unbinder {
  private SerachFashionAdapter.FashionViewHolder target;

  @UiThread
  public SerachFashionAdapter$FashionViewHolder_ViewBinding(
      SerachFashionAdapter.FashionViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws when the id is absent or the view is not of the stated class. The
    // quoted name only labels the field in that message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.fashion23_image, "field 'imageView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.fashion23_title, "field 'titleView'", TextView.class);
    target.faceImageView = Utils.findRequiredViewAsType(source, R.id.fashion23_fachimage, "field 'faceImageView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.fashion23_name, "field 'nameView'", TextView.class);
    target.supportImageView = Utils.findRequiredViewAsType(source, R.id.fashion23_follw, "field 'supportImageView'", ImageView.class);
    target.supportSizeView = Utils.findRequiredViewAsType(source, R.id.fashion23_follwsize, "field 'supportSizeView'", TextView.class);
    // videoView is looked up without a type check because the holder declares it as a plain View.
    target.videoView = Utils.findRequiredView(source, R.id.fashion23_video, "field 'videoView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SerachFashionAdapter.FashionViewHolder target = this.target;
    // A missing target means unbind already ran, so a repeated call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleView = null;
    target.faceImageView = null;
    target.nameView = null;
    target.supportImageView = null;
    target.supportSizeView = null;
    target.videoView = null;
  }
}
