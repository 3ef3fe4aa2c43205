/*
 * Implements ButterKnife's Unbinder for SerachGoodsAdapter.SerachGoodsViewHolder. The constructor
 * looks up six child views of the item view by resource id and stores them in the holder's fields,
 * and unbind() sets those fields back to null. Both methods share the target field, so unbind()
 * can succeed only once per binding.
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

public class SerachGoodsAdapter$SerachGoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. It becomes null once unbind() has run, which is how a second
   * unbind() is detected.
   */
  private SerachGoodsAdapter.SerachGoodsViewHolder target;

  @UiThread
  public SerachGoodsAdapter$SerachGoodsViewHolder_ViewBinding(
      SerachGoodsAdapter.SerachGoodsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with the id or if that view is not of the given
    // class. The quoted field name appears in that error, so the item layout must contain all six
    // ids.
    target.imageview = Utils.findRequiredViewAsType(source, R.id.serach_item_goods_image, "field 'imageview'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.serach_item_goods_title, "field 'titleView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.serach_item_goods_name, "field 'nameView'", TextView.class);
    target.money0View = Utils.findRequiredViewAsType(source, R.id.serach_item_goods_money_0, "field 'money0View'", TextView.class);
    target.money1View = Utils.findRequiredViewAsType(source, R.id.serach_item_goods_money_1, "field 'money1View'", TextView.class);
    target.money2View = Utils.findRequiredViewAsType(source, R.id.serach_item_goods_money_2, "field 'money2View'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, because the fields below are
    // still written through it.
    SerachGoodsAdapter.SerachGoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview = null;
    target.titleView = null;
    target.nameView = null;
    target.money0View = null;
    target.money1View = null;
    target.money2View = null;
  }
}
