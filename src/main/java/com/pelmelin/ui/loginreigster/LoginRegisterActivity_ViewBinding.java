/*
 * Binds the activity's five input and underline views and wires clicks on the sign-in button to
 * onLoginClick; unbind clears them and the listener and then hands off to the base binding. The
 * superclass constructor runs first and binds what the base activity declares.
 */
package com.pelmelin.ui.loginreigster;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.pelmelin.activity.BaseActivity_ViewBinding;

public class LoginRegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginRegisterActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View loginClickView;

  @UiThread
  public LoginRegisterActivity_ViewBinding(LoginRegisterActivity target) {
    // Uses the window's decor view as the source, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginRegisterActivity_ViewBinding(final LoginRegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.userNameLine = Utils.findRequiredView(source, R.id.loginregister_usernameline, "field 'userNameLine'");
    target.userNameInput = Utils.findRequiredViewAsType(source, R.id.loginregister_username, "field 'userNameInput'", EditText.class);
    target.msgCodeInput = Utils.findRequiredViewAsType(source, R.id.loginregister_msgcode, "field 'msgCodeInput'", EditText.class);
    target.removeUserNameButton = Utils.findRequiredView(source, R.id.loginregister_username_remove, "field 'removeUserNameButton'");
    target.passwordLine = Utils.findRequiredView(source, R.id.loginregister_passwordline, "field 'passwordLine'");
    View view;
    view = Utils.findRequiredView(source, R.id.loginregister_button_t, "method 'onLoginClick'");
    loginClickView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap calls onLoginClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameLine = null;
    target.userNameInput = null;
    target.msgCodeInput = null;
    target.removeUserNameButton = null;
    target.passwordLine = null;

    // The listener is removed so the button no longer calls into the unbound activity.
    loginClickView.setOnClickListener(null);
    loginClickView = null;

    // Base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
