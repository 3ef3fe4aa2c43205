/*
 * Binds the web screen's com.tencent.smtt WebView into WebViewActivity's webView field and nulls
 * it on unbind.
 */
package com.pelmelin.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.tencent.smtt.sdk.WebView;

public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    // The type check is against the com.tencent.smtt WebView class, not android.webkit.WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.y_webview_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws because target is already null.
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
