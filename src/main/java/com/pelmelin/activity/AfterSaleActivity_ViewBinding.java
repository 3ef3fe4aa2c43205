/*
 * Wires the after-sale screen's refresh layout and list into AfterSaleActivity and clears them on
 * unbind. Both constructors reach the two-argument one, which finds each view by id under source
 * once the superclass binding has run.
 */
package com.pelmelin.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AfterSaleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AfterSaleActivity target;

  @UiThread
  public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleActivity_ViewBinding(AfterSaleActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a wrong view class fails here, at bind time.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.y_aftersale_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.y_aftersale_listview, "field 'listView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AfterSaleActivity target = this.target;
    // Calling unbind twice throws here, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.listView = null;

    super.unbind();
  }
}
