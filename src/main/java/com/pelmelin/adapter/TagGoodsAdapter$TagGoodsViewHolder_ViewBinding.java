/*
 * Binds the image, name and price views of a TagGoodsAdapter row holder by id, and unbind clears
 * them again. Each view is required, so a layout missing one of the ids fails when the binding is
 * built. After unbind the binding keeps no target.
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

public class TagGoodsAdapter$TagGoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind.
   */
  private TagGoodsAdapter.TagGoodsViewHolder target;

  @UiThread
  public TagGoodsAdapter$TagGoodsViewHolder_ViewBinding(TagGoodsAdapter.TagGoodsViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.y_tabgoodsitem_image, "field 'imageView'", ImageView.class);
    target.titleNameView = Utils.findRequiredViewAsType(source, R.id.y_tabgoodsitem_goodsname, "field 'titleNameView'", TextView.class);
    target.moneyView = Utils.findRequiredViewAsType(source, R.id.y_tabgoodsitem_money, "field 'moneyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagGoodsAdapter.TagGoodsViewHolder target = this.target;
    // Unbinding twice throws rather than clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleNameView = null;
    target.moneyView = null;
  }
}
