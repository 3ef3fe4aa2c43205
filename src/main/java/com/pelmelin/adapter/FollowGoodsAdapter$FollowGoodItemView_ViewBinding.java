/*
 * Binds the five views of a FollowGoodsAdapter.FollowGoodItemView by id in source: image, title,
 * name, price and buy text. unbind releases them again. The holder stays in target until unbind
 * runs, and a second unbind throws.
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

public class FollowGoodsAdapter$FollowGoodItemView_ViewBinding implements Unbinder {
  private FollowGoodsAdapter.FollowGoodItemView target;

  @UiThread
  public FollowGoodsAdapter$FollowGoodItemView_ViewBinding(FollowGoodsAdapter.FollowGoodItemView target,
      View source) {
    this.target = target;

    // All five lookups are required. If an id is missing, the constructor fails part way, and the
    // fields assigned before it stay set.
    target.goodImageview = Utils.findRequiredViewAsType(source, R.id.fashiongoods_item_image, "field 'goodImageview'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.fashiongoods_item_title, "field 'titleView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.fashiongoods_item_name, "field 'nameView'", TextView.class);
    target.moneyView = Utils.findRequiredViewAsType(source, R.id.fashiongoods_item_money, "field 'moneyView'", TextView.class);
    target.buyView = Utils.findRequiredViewAsType(source, R.id.fashiongoods_item_button, "field 'buyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowGoodsAdapter.FollowGoodItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the binding single-use.
    this.target = null;

    target.goodImageview = null;
    target.titleView = null;
    target.nameView = null;
    target.moneyView = null;
    target.buyView = null;
  }
}
