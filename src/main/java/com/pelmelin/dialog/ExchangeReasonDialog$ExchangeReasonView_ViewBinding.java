/*
 * Binds an ExchangeReasonView's text and radio views from one inflated item view when
 * ExchangeReasonView calls ButterKnife.bind. unbind() nulls both fields, and a second call throws
 * IllegalStateException.
 */
package com.pelmelin.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class ExchangeReasonDialog$ExchangeReasonView_ViewBinding implements Unbinder {
  private ExchangeReasonDialog.ExchangeReasonView target;

  @UiThread
  public ExchangeReasonDialog$ExchangeReasonView_ViewBinding(ExchangeReasonDialog.ExchangeReasonView target,
      View source) {
    this.target = target;

    // Required lookups: a missing id, or a text view of another type, throws an error that names
    // the field.
    target.textView = Utils.findRequiredViewAsType(source, R.id.y_exchangreason_text, "field 'textView'", TextView.class);
    target.radioView = Utils.findRequiredView(source, R.id.y_exchangreason_radio, "field 'radioView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeReasonDialog.ExchangeReasonView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.radioView = null;
  }
}
