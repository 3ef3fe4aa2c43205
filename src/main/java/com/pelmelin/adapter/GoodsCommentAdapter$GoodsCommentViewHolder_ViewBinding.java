/*
 * Wires the five child views of one goods-comment row into the holder's fields, and clears them
 * again. The constructor looks up each view by id under source and casts it to its field's type.
 * ButterKnife's findRequiredViewAsType fails with an exception whose message names the field when
 * a view is absent or of another type. unbind drops the holder reference first and then nulls
 * every field, so a second unbind throws rather than passing silently.
 */
package com.pelmelin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class GoodsCommentAdapter$GoodsCommentViewHolder_ViewBinding implements Unbinder {
  private GoodsCommentAdapter.GoodsCommentViewHolder target;

  @UiThread
  public GoodsCommentAdapter$GoodsCommentViewHolder_ViewBinding(
      GoodsCommentAdapter.GoodsCommentViewHolder target, View source) {
    this.target = target;

    target.faceImageView = Utils.findRequiredViewAsType(source, R.id.y_goodscomment_image, "field 'faceImageView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.y_goodscomment_name, "field 'nameView'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.y_goodscomment_date, "field 'dateView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.y_goodscomment_content, "field 'contentView'", TextView.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.y_goodscomment_imagelist, "field 'imageLayout'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCommentAdapter.GoodsCommentViewHolder target = this.target;
    // Unbinding works only once: target is null only after an earlier unbind has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faceImageView = null;
    target.nameView = null;
    target.dateView = null;
    target.contentView = null;
    target.imageLayout = null;
  }
}
