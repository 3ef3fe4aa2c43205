/*
 * Looks up the face image, title, content and date views of a FollowGoodsAdapter.HeadViewHolder by
 * id and stores them on the holder. unbind nulls both those fields and the stored target.
 */
package com.pelmelin.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public final class FollowGoodsAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private FollowGoodsAdapter.HeadViewHolder target;

  @UiThread
  public FollowGoodsAdapter$HeadViewHolder_ViewBinding(FollowGoodsAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    // source must contain every followgoods_ id, or the lookup fails.
    target.faceImageview = Utils.findRequiredViewAsType(source, R.id.followgoods_image, "field 'faceImageview'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.followgoods_title, "field 'titleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.followgoods_content, "field 'contentView'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.followgoods_date, "field 'dateView'", TextView.class);
  }

  @Override
  public void unbind() {
    FollowGoodsAdapter.HeadViewHolder target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faceImageview = null;
    target.titleView = null;
    target.contentView = null;
    target.dateView = null;
  }
}
