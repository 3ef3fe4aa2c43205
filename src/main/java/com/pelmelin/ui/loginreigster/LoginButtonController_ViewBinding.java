/*
 * Looks up the five views named by the controller's @BindView fields in the given source view and
 * assigns them, then nulls them again on unbind.
 */
package com.pelmelin.ui.loginreigster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class LoginButtonController_ViewBinding implements Unbinder {
  private LoginButtonController target;

  @UiThread
  public LoginButtonController_ViewBinding(LoginButtonController target, View source) {
    this.target = target;

    // The quoted description names the field in the exception raised when the id is absent from
    // the source view.
    target.textButton = Utils.findRequiredViewAsType(source, R.id.loginregister_button_t, "field 'textButton'", TextView.class);
    target.loadingLayout = Utils.findRequiredView(source, R.id.loginregister_button_p, "field 'loadingLayout'");
    target.loadingView = Utils.findRequiredView(source, R.id.loginregister_button_p_loading, "field 'loadingView'");
    target.successView = Utils.findRequiredView(source, R.id.loginregister_button_p_success, "field 'successView'");
    target.errorView = Utils.findRequiredView(source, R.id.loginregister_button_p_error, "field 'errorView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginButtonController target = this.target;
    // target is nulled before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textButton = null;
    target.loadingLayout = null;
    target.loadingView = null;
    target.successView = null;
    target.errorView = null;
  }
}
