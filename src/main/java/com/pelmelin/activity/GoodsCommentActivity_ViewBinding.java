/*
 * Binds the comment list, the empty-data layout and the refresh layout into GoodsCommentActivity's
 * fields after the superclass binding, and nulls them on unbind before the superclass unbinds.
 */
package com.pelmelin.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GoodsCommentActivity target;

  @UiThread
  public GoodsCommentActivity_ViewBinding(GoodsCommentActivity target) {
    // The decor view is searched when no root is given, so this must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsCommentActivity_ViewBinding(GoodsCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a wrong view type throws here with the field's name, instead of leaving a
    // null field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.goodscomment_listview, "field 'listView'", RecyclerView.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_nulldata, "field 'll_null'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.goodscomment_refreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsCommentActivity target = this.target;
    // A second unbind throws because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.ll_null = null;
    target.smartRefreshLayout = null;

    super.unbind();
  }
}
