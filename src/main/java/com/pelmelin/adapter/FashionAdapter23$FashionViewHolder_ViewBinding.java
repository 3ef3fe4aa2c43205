/*
 * Looks up the eight views of a post card by id and stores them in the card holder's fields,
 * casting each to ImageView or TextView except videoView, which stays a plain View. Each lookup
 * uses ButterKnife's required-view helpers, which throw with the quoted field description when an
 * id is missing from the layout. unbind nulls every field and clears target, so it can succeed
 * only once per binding.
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

public class FashionAdapter23$FashionViewHolder_ViewBinding implements Unbinder {
  private FashionAdapter23.FashionViewHolder target;

  @UiThread
  public FashionAdapter23$FashionViewHolder_ViewBinding(FashionAdapter23.FashionViewHolder target,
      View source) {
    // target is kept only so that unbind can reach the holder's fields later.
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.fashion23_image, "field 'imageView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.fashion23_title, "field 'titleView'", TextView.class);
    target.faceImageView = Utils.findRequiredViewAsType(source, R.id.fashion23_fachimage, "field 'faceImageView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.fashion23_name, "field 'nameView'", TextView.class);
    target.supportImageView = Utils.findRequiredViewAsType(source, R.id.fashion23_follw, "field 'supportImageView'", ImageView.class);
    target.supportSizeView = Utils.findRequiredViewAsType(source, R.id.fashion23_follwsize, "field 'supportSizeView'", TextView.class);
    target.videoView = Utils.findRequiredView(source, R.id.fashion23_video, "field 'videoView'");
    target.authIcon = Utils.findRequiredViewAsType(source, R.id.fashion23_authicon, "field 'authIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FashionAdapter23.FashionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, a repeated unbind fails at the check above.
    this.target = null;

    target.imageView = null;
    target.titleView = null;
    target.faceImageView = null;
    target.nameView = null;
    target.supportImageView = null;
    target.supportSizeView = null;
    target.videoView = null;
    target.authIcon = null;
  }
}
