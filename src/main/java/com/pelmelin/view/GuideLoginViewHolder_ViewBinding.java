/*
 * Wires a GuideLoginViewHolder to views under source: the guidelogin_msg TextView goes into
 * messageView, and clicks on guidelogin_close and guidelogin_login call onClose and onLogin.
 * unbind reverses all of this and may run only once.
 */
package com.pelmelin.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class GuideLoginViewHolder_ViewBinding implements Unbinder {
  private GuideLoginViewHolder target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View viewGuideloginClose;

  private View viewGuideloginLogin;

  @UiThread
  public GuideLoginViewHolder_ViewBinding(final GuideLoginViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is absent under source; the
    // quoted text names the field or method in that error.
    target.messageView = Utils.findRequiredViewAsType(source, R.id.guidelogin_msg, "field 'messageView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guidelogin_close, "method 'onClose'");
    viewGuideloginClose = view;
    // DebouncingOnClickListener drops a click that comes too soon after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.guidelogin_login, "method 'onLogin'");
    viewGuideloginLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideLoginViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageView = null;

    viewGuideloginClose.setOnClickListener(null);
    viewGuideloginClose = null;
    viewGuideloginLogin.setOnClickListener(null);
    viewGuideloginLogin = null;
  }
}
