/*
 * Shows a web page in the com.tencent.smtt WebView, loading a URL from the intent. The title bar
 * uses the title extra if one is given and otherwise the page's own title. Every link is loaded
 * inside the same view, and a link with the custom webview scheme is unwrapped to its target
 * first. A JavaScript bridge named "activity" lets the page set the status bar color and the title
 * text, both applied on the UI thread.
 */
package com.pelmelin.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.priteria.meneotime.R;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.pelmelin.annotation.BindLayout;

@BindLayout(layoutId = R.layout.y_activity_webview)
public class WebViewActivity extends BaseActivity {

    /**
     * Extra keys: KEY_URL is the page to load, and KEY_TITLE is an optional fixed title.
     */
    public static final String KEY_URL = "WebViewActivity::WebUrl";
    public static final String KEY_TITLE = "WebViewActivity::Title";

    @BindView(R.id.y_webview_view)
    WebView webView;

    /**
     * Passing no title lets the page title fill the title bar.
     */
    public static final void startWebViewActivity(Context context, String webUrl){
        startWebViewActivity(context,webUrl,null);
    }

    public static final void startWebViewActivity(Context context, String webUrl, String title){
        Intent intent = new Intent(context,WebViewActivity.class);
        intent.putExtra(KEY_URL,webUrl);
        intent.putExtra(KEY_TITLE,title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The translucent format is set before BaseActivity's creation code runs; onInitView sets
        // it again.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInitView() {
        // An explicit title wins; otherwise the bar starts empty until onReceivedTitle fills it.
        if(getIntent().getStringExtra(KEY_TITLE) != null){
            setTitleBarText(getIntent().getStringExtra(KEY_TITLE));
        }else {
            setTitleBarText("");
        }

        String loadUrl = getIntent().getStringExtra(KEY_URL);

        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        // The app cache size has no limit, but LOAD_NO_CACHE still makes page loads skip the
        // cache.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // Page scripts reach the bridge methods as activity.setTitlebarText(...) and
        // activity.setTitlebarColort(...).
        webView.addJavascriptInterface(new WebViewSupportInterface(this), "activity");
        // Over-scroll is set on the SDK's inner view, obtained through getView.
        webView.getView().setOverScrollMode(WebView.OVER_SCROLL_ALWAYS);

        webView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // For a scheme link whose query is "url=X", X is loaded as the target, including
                // any '=' signs it contains.
                if(url.startsWith("imgotv://webview?url=")){
                    // 只在第一个'='处拆分，保留目标地址中的查询参数
                    String[] urlArray = url.split("=", 2);
                    webView.loadUrl(urlArray[1]);
                }else{
                    webView.loadUrl(url);
                }
                // Returning true keeps the WebView from loading the URL itself, so every
                // navigation goes through the loadUrl calls above.
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                // Page titles apply only while the intent has no title extra; after the bridge
                // sets one, later pages no longer replace it.
                if(getIntent().getStringExtra(KEY_TITLE) == null){
                    setTitleBarText(s);
                }
            }
        });
        webView.loadUrl(loadUrl);
    }

    /**
     * Bridge object exposed to page JavaScript; it holds the activity so it can change that
     * activity's window and title.
     */
    static class WebViewSupportInterface{

        private WebViewActivity webViewActivity;

        public WebViewSupportInterface(WebViewActivity webViewActivity) {
            this.webViewActivity = webViewActivity;
        }

        @JavascriptInterface
        public void setTitlebarColort(final int color,final boolean lightStatusBar){
            // The page calls in on the bridge's own thread; the window is changed on the main one.
            webViewActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    StatusBarCompat.setStatusBarColor(webViewActivity,color,lightStatusBar);
                }
            });
        }

        /**
         * Writes the title into the activity's intent so onReceivedTitle stops overriding it, then
         * sets the bar text on the UI thread.
         */
        @JavascriptInterface
        public void setTitlebarText(final String title){
            Intent intent = webViewActivity.getIntent();
            if(intent == null){
                intent = new Intent();
            }
            intent.putExtra(KEY_TITLE,title);
            webViewActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webViewActivity.setTitleBarText(title);
                }
            });
        }
    }
}
