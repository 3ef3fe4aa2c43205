/*
 * Looks up the video texture surface, the layout around it and the cover image in a video post's
 * row view and stores them on the holder, on top of the shared row fields the parent constructor
 * binds first. unbind nulls these three fields before delegating to the parent, and a second call
 * throws IllegalStateException.
 */
package com.pelmelin.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class FashionFollowDataAdapter$FashionFollowVideoViewHolder_ViewBinding extends FashionFollowDataAdapter$FollowFashionViewHolder_ViewBinding {
  private FashionFollowDataAdapter.FashionFollowVideoViewHolder target;

  @UiThread
  public FashionFollowDataAdapter$FashionFollowVideoViewHolder_ViewBinding(FashionFollowDataAdapter.FashionFollowVideoViewHolder target,
      View source) {
    // The parent runs first, so the shared fields and both debounced click listeners are already
    // in place before the video-only views are looked up.
    super(target, source);

    this.target = target;

    target.textureView = Utils.findRequiredViewAsType(source, R.id.followfashion_item_video, "field 'textureView'", TextureView.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.followfashion_item_video_layout, "field 'videoLayout'", ConstraintLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.followfashion_item_image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FashionFollowDataAdapter.FashionFollowVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textureView = null;
    target.videoLayout = null;
    target.imageView = null;

    super.unbind();
  }
}
