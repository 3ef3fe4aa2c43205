/*
 * Looks up the privacy dialog's content text and its two buttons in the inflated layout and stores
 * them in the dialog's package-private fields. It also wires the buttons to the dialog's click
 * methods through ButterKnife's debouncing listener. unbind reverses all of this.
 */
package com.pelmelin.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.priteria.meneotime.view.FontTextView;

public class PrivacyProtocolDialog_ViewBinding implements Unbinder {
  private PrivacyProtocolDialog target;

  private View exitView;
  private View agreeView;

  @UiThread
  public PrivacyProtocolDialog_ViewBinding(PrivacyProtocolDialog target, View source) {
    this.target = target;

    target.contentView = Utils.findRequiredViewAsType(source, R.id.y_protocoldialog_content, "field 'contentView'", FontTextView.class);
    // findRequiredView throws IllegalStateException, naming the field and method, when the id is
    // absent from the layout, so a layout mismatch surfaces during construction.
    View view = Utils.findRequiredView(source, R.id.y_protocoldialog_cancel, "field 'exitButton' and method 'onExitClick'");
    target.exitButton = view;
    exitView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reports to the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.y_protocoldialog_agreen, "field 'agreeButton' and method 'onAgreenClick'");
    target.agreeButton = view;
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreenClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyProtocolDialog target = this.target;
    // A second unbind fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.exitButton = null;
    target.agreeButton = null;

    // Removing the listeners stops the views from calling into the released dialog.
    exitView.setOnClickListener(null);
    exitView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
