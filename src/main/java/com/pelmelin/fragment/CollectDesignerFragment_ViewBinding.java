/*
 * Binds the list, the empty-data layout and the refresh layout of a CollectDesignerFragment from
 * its inflated root, and nulls all three fields on unbind. The fragment's onInitView and onNext
 * use these fields, so the constructor must run before they do, and unbind must not come before a
 * pending response is delivered.
 */
package com.pelmelin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectDesignerFragment_ViewBinding implements Unbinder {
  private CollectDesignerFragment target;

  @UiThread
  public CollectDesignerFragment_ViewBinding(CollectDesignerFragment target, View source) {
    this.target = target;

    target.collectDesignerListView = Utils.findRequiredViewAsType(source, R.id.y_collectdesigner_listview, "field 'collectDesignerListView'", RecyclerView.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_nulldata, "field 'll_null'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.y_collect_refreshview, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectDesignerFragment target = this.target;
    // Calling unbind twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectDesignerListView = null;
    target.ll_null = null;
    target.smartRefreshLayout = null;
  }
}
