/*
 * Finds the header's search view and its topic RecyclerView by id in the inflated header layout
 * and stores them in the holder's fields, then nulls those fields in unbind. The lookups use
 * ButterKnife's required-view helpers, which throw with the quoted field description when an id is
 * absent.
 */
package com.pelmelin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class FashionAdapter23$FashionHeaderViewHolder_ViewBinding implements Unbinder {
  private FashionAdapter23.FashionHeaderViewHolder target;

  @UiThread
  public FashionAdapter23$FashionHeaderViewHolder_ViewBinding(
      FashionAdapter23.FashionHeaderViewHolder target, View source) {
    this.target = target;

    target.serachView = Utils.findRequiredView(source, R.id.fashionnewest_search, "field 'serachView'");
    target.topicListView = Utils.findRequiredViewAsType(source, R.id.fashionnewest_topic, "field 'topicListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FashionAdapter23.FashionHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any second unbind call fails at the check above.
    this.target = null;

    target.serachView = null;
    target.topicListView = null;
  }
}
