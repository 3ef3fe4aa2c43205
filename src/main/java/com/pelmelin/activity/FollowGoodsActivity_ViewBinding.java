/*
 * Binds the followed-goods list into FollowGoodsActivity's recyclerView field and nulls it on
 * unbind. The superclass binding runs before the lookup and is unbound after the field is cleared.
 */
package com.pelmelin.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class FollowGoodsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FollowGoodsActivity target;

  @UiThread
  public FollowGoodsActivity_ViewBinding(FollowGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowGoodsActivity_ViewBinding(FollowGoodsActivity target, View source) {
    super(target, source);

    this.target = target;

    // A layout without this id, or with another view type under it, fails here with an exception.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.followgoods_listview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FollowGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
