package com.priteria.meneotime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.priteria.baseim.BaseApplication;
import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.MsgCache;

import org.json.JSONObject;

/**
 * The app's page host. Started without a "startUrl" extra it goes on to the advertisement screen;
 * otherwise it shows the page in a WebView.
 */
public class WebPageModule extends Activity {
    private static WebView currentWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String startUrl = getIntent().getStringExtra("startUrl");
        if (startUrl == null) {
            startActivity(new Intent().setClassName(this, "com.pelmelin.activity.AdvertisementActivity"));
            finish();
            return;
        }
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webView.loadUrl(startUrl);
        currentWebView = webView;
    }

    @Override
    protected void onDestroy() {
        if (currentWebView != null && currentWebView.getContext() == this) {
            currentWebView = null;
        }
        super.onDestroy();
    }

    /** Hands an event with its data to the page on show (its JavaScript function sendEvent). */
    public void sendEventToHtml5(String name, JSONObject extra) {
        final WebView webView = currentWebView;
        if (webView == null) {
            return;
        }
        final String script = "javascript:if(window.sendEvent){sendEvent(" + JSONObject.quote(name) + "," + extra + ");}";
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(script);
            }
        });
    }

    /** The signed-in user; signed out, a user with id "0" and an empty token. */
    public static UserInfo getUserInfo() {
        UserInfo userInfo = (UserInfo) MsgCache.get(BaseApplication.getInstance()).getAsObject("user_info");
        if (userInfo == null) {
            userInfo = new UserInfo();
            userInfo.id = "0";
            userInfo.token = "";
        }
        return userInfo;
    }

    public static String getToken() {
        return getUserInfo().getToken();
    }

    public static String getUserId_2() {
        return getUserInfo().getId();
    }

    public static String getUpLoadFileAddress() {
        return Constant.onServer("https://web.app.example/storage/handle");
    }

    public static String getUpLoadVideoAddress() {
        return Constant.onServer("https://web.app.example/storage/handle/video");
    }
}
