/*
 * Binds FashionCenterFashionFragment's feed list into its recyclerView field and nulls it on
 * unbind. A second unbind throws.
 */
package com.pelmelin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class FashionCenterFashionFragment_ViewBinding implements Unbinder {
  private FashionCenterFashionFragment target;

  @UiThread
  public FashionCenterFashionFragment_ViewBinding(FashionCenterFashionFragment target, View source) {
    this.target = target;

    // The lookup runs under source and throws if the id is absent or the view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.centerfragment_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FashionCenterFashionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
