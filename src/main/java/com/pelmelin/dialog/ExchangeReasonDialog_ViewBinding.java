/*
 * Wires ExchangeReasonDialog for ButterKnife. One required view serves as closeView and as the
 * debounced click source that calls onCloseClick, and contentLayout is looked up as a
 * LinearLayout. unbind() nulls both fields and removes the click listener, and a second call
 * throws.
 */
package com.pelmelin.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class ExchangeReasonDialog_ViewBinding implements Unbinder {
  private ExchangeReasonDialog target;

  private View view2131757766;

  @UiThread
  public ExchangeReasonDialog_ViewBinding(final ExchangeReasonDialog target, View source) {
    this.target = target;

    View view;
    // One lookup satisfies both the field binding and the method binding, so the error message
    // names both if the id is missing.
    view = Utils.findRequiredView(source, R.id.y_dialog_exchangreason_close, "field 'closeView' and method 'onCloseClick'");
    target.closeView = view;
    view2131757766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.y_dialog_exchangreason_layout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeReasonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeView = null;
    target.contentLayout = null;

    view2131757766.setOnClickListener(null);
    view2131757766 = null;
  }
}
