/*
 * Binds FashionGoodAdapter.FashionGoodItemView: the constructor finds the image, title, name,
 * price and buy views in the item layout and assigns them to the holder, and unbind sets them back
 * to null. A missing view, or one of the wrong type, makes findRequiredViewAsType throw with the
 * field name in its message.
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

public class FashionGoodAdapter$FashionGoodItemView_ViewBinding implements Unbinder {
  private FashionGoodAdapter.FashionGoodItemView target;

  @UiThread
  public FashionGoodAdapter$FashionGoodItemView_ViewBinding(FashionGoodAdapter.FashionGoodItemView target, View source) {
    this.target = target;

    target.goodImageview = Utils.findRequiredViewAsType(source, R.id.fashiongoods_item_image, "field 'goodImageview'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.fashiongoods_item_title, "field 'titleView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.fashiongoods_item_name, "field 'nameView'", TextView.class);
    target.moneyView = Utils.findRequiredViewAsType(source, R.id.fashiongoods_item_money, "field 'moneyView'", TextView.class);
    target.buyView = Utils.findRequiredViewAsType(source, R.id.fashiongoods_item_button, "field 'buyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FashionGoodAdapter.FashionGoodItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodImageview = null;
    target.titleView = null;
    target.nameView = null;
    target.moneyView = null;
    target.buyView = null;
  }
}
