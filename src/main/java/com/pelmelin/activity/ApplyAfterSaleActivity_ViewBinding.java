/*
 * Wires the two after-sale choices on this screen to the activity. The constructor runs the base
 * title-bar binding first, then finds each required view under the given root, keeps it, and gives
 * it a debouncing click listener that calls onBarter or onReturn on the target. unbind must run
 * once after binding; it clears these two listeners before calling the base unbind.
 */
package com.pelmelin.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class ApplyAfterSaleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ApplyAfterSaleActivity target;

  private View barterView;

  private View returnView;

  @UiThread
  public ApplyAfterSaleActivity_ViewBinding(final ApplyAfterSaleActivity target) {
    // With no root given, the lookups search the window's decor view, so both ids must exist
    // somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAfterSaleActivity_ViewBinding(final ApplyAfterSaleActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.y_applyaftersale_barter, "method 'onBarter'");
    barterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBarter();
      }
    });
    view = Utils.findRequiredView(source, R.id.y_applyaftersale_return, "method 'onReturn'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturn();
      }
    });
  }

  @Override
  public void unbind() {
    final ApplyAfterSaleActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Clearing target first makes a second unbind throw instead of touching views that are already
    // null.
    this.target = null;

    barterView.setOnClickListener(null);
    barterView = null;
    returnView.setOnClickListener(null);
    returnView = null;

    super.unbind();
  }
}
