/*
 * Binds the title text, content text and button of an UpdateApplicationDialog from an inflated
 * view into the dialog's fields, and clears those fields again on unbind. The constructor must run
 * on the UI thread before the dialog reads the fields. Each binding can be unbound once; a second
 * call finds the target already null and throws.
 */
package com.pelmelin.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class UpdateApplicationDialog_ViewBinding implements Unbinder {
  private UpdateApplicationDialog target;

  @UiThread
  public UpdateApplicationDialog_ViewBinding(UpdateApplicationDialog target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.y_updatedialog_title, "field 'titleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.y_updatedialog_content, "field 'contentView'", TextView.class);
    // The button is looked up as a plain View, so it gets no type check or cast.
    target.buttonView = Utils.findRequiredView(source, R.id.y_updatedialog_button, "field 'buttonView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateApplicationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.contentView = null;
    target.buttonView = null;
  }
}
