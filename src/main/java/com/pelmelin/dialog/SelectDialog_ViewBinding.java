/*
 * Looks up the select dialog's item container, title text, title divider and cancel text in the
 * inflated layout and assigns them to the dialog's fields; unbind clears them again. No click
 * handlers are attached here, because the dialog registers its own.
 */
package com.pelmelin.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class SelectDialog_ViewBinding implements Unbinder {
  private SelectDialog target;

  @UiThread
  public SelectDialog_ViewBinding(SelectDialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or, for
    // typed lookups, when the view is of another class.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.selectdialog_content_layout, "field 'itemLayout'", LinearLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.selectdialog_title_text, "field 'titleTextView'", TextView.class);
    target.titleLineView = Utils.findRequiredView(source, R.id.selectdialog_title_line, "field 'titleLineView'");
    target.cancelTextView = Utils.findRequiredViewAsType(source, R.id.selectdialog_cancel, "field 'cancelTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDialog target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.titleTextView = null;
    target.titleLineView = null;
    target.cancelTextView = null;
  }
}
