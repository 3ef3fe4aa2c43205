/*
 * Binds FashionTopicActivity's refresh layout and topic list to its fields after the base binding,
 * and clears them in unbind. Neither view gets a click listener, so unbind only nulls the two
 * fields, and a second unbind throws.
 */
package com.pelmelin.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("ALL")
public class FashionTopicActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FashionTopicActivity target;

  @UiThread
  public FashionTopicActivity_ViewBinding(FashionTopicActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FashionTopicActivity_ViewBinding(FashionTopicActivity target, View source) {
    super(target, source);

    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.y_fashiontopic_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.y_fashiontopic_listview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FashionTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;

    super.unbind();
  }
}
