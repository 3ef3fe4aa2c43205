/*
 * Binds the six views of a newest-list row into FashionNewestAdapter.FashionNewestViewHolder and
 * later releases them. ButterKnife.bind in the holder's constructor reaches this class. Its
 * constructor looks up each id in the row view and stores the typed view in the matching holder
 * field. unbind nulls the same fields, and it can run only once.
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

/**
 * Keeps the holder so that unbind can clear its fields, and nulls it to mark the binding as
 * released.
 */
public class FashionNewestAdapter$FashionNewestViewHolder_ViewBinding implements Unbinder {
  private FashionNewestAdapter.FashionNewestViewHolder target;

  @UiThread
  public FashionNewestAdapter$FashionNewestViewHolder_ViewBinding(FashionNewestAdapter.FashionNewestViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated row or if the view is of another
    // type. The quoted field name goes into that error message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.y_item_fashion_image, "field 'imageView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.y_item_fashion_title, "field 'titleView'", TextView.class);
    target.userNameView = Utils.findRequiredViewAsType(source, R.id.y_item_fashion_username, "field 'userNameView'", TextView.class);
    target.giveTextView = Utils.findRequiredViewAsType(source, R.id.y_item_fashion_signsize, "field 'giveTextView'", TextView.class);
    target.userFaceimage = Utils.findRequiredViewAsType(source, R.id.y_item_fashion_userfaceimage, "field 'userFaceimage'", ImageView.class);
    target.giveView = Utils.findRequiredViewAsType(source, R.id.y_item_fashion_sign, "field 'giveView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FashionNewestAdapter.FashionNewestViewHolder target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleView = null;
    target.userNameView = null;
    target.giveTextView = null;
    target.userFaceimage = null;
    target.giveView = null;
  }
}
