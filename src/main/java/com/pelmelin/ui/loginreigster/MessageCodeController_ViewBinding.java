/*
 * Assigns the code field and the get-code button found in the source view to the controller, typed
 * as EditText and TextView, and nulls them on unbind; a second unbind throws.
 */
package com.pelmelin.ui.loginreigster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class MessageCodeController_ViewBinding implements Unbinder {
  private MessageCodeController target;

  @UiThread
  public MessageCodeController_ViewBinding(MessageCodeController target, View source) {
    this.target = target;

    target.inputMsgCode = Utils.findRequiredViewAsType(source, R.id.loginregister_msgcode, "field 'inputMsgCode'", EditText.class);
    // Throws if the view is missing or is not a TextView; the quoted text names the field in that
    // error.
    target.getMsgCodeButton = Utils.findRequiredViewAsType(source, R.id.loginregister_msgcode_button, "field 'getMsgCodeButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCodeController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputMsgCode = null;
    target.getMsgCodeButton = null;
  }
}
