/*
 * Wires a SwitchPasswordMsgCode instance to its layout. The constructor finds the switch button,
 * the password and message-code containers and their two EditText inputs inside the given source
 * view, stores them on the target's fields, and sends button clicks to target.switchInputType().
 * unbind() reverses this by nulling those fields and detaching the click listener. It may run only
 * once per binding, because a second call finds the target already cleared and throws.
 */
package com.pelmelin.ui.loginreigster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class SwitchPasswordMsgCode_ViewBinding implements Unbinder {
  private SwitchPasswordMsgCode target;

  /**
   * Keeps the switch button so unbind() can remove its click listener after the target's own field
   * has been nulled.
   */
  private View view2131624319;

  @UiThread
  public SwitchPasswordMsgCode_ViewBinding(final SwitchPasswordMsgCode target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.loginreigster_switchbutton, "field 'switchButton' and method 'switchInputType'");
    target.switchButton = Utils.castView(view, R.id.loginreigster_switchbutton, "field 'switchButton'", TextView.class);
    view2131624319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchInputType();
      }
    });
    target.passwordView = Utils.findRequiredView(source, R.id.loginregister_password_layout, "field 'passwordView'");
    target.msgCodeView = Utils.findRequiredView(source, R.id.loginregister_msgcode_layout, "field 'msgCodeView'");
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.loginregister_password, "field 'passwordInput'", EditText.class);
    target.msgCodeInput = Utils.findRequiredViewAsType(source, R.id.loginregister_msgcode, "field 'msgCodeInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchPasswordMsgCode target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchButton = null;
    target.passwordView = null;
    target.msgCodeView = null;
    target.passwordInput = null;
    target.msgCodeInput = null;

    view2131624319.setOnClickListener(null);
    view2131624319 = null;
  }
}
