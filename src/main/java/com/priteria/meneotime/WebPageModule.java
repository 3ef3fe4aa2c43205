package com.priteria.meneotime;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.priteria.baseim.BaseApplication;
import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.MsgCache;
import com.priteria.im.utils.FileUtils;
import com.priteria.meneotime.event.LoginOutStatusEvent;
import com.priteria.meneotime.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.io.File;
import java.io.Serializable;

/**
 * The app's page host. Started without a "startUrl" extra it goes on to the advertisement screen.
 * A page whose job a native screen does opens that screen (SCREENS) with the extras it reads; any
 * other page shows in a WebView from assets/widget/html, given the server, the session and the
 * extras as query parameters and the "app" script interface.
 */
public class WebPageModule extends Activity {
    private static final String UI = "com.priteria.meneotime.ui.activity.";
    /** Page -> native screen (by class name: the screens may be left out of the build). */
    private static final String[][] SCREENS = {
            {Constant.INTENT_LOGIN, "com.pelmelin.ui.loginreigster.LoginRegisterActivity"},
            {Constant.INTENT_GOODS_INDEX, UI + "GoodsDetailActivity"},
            {Constant.INTENT_GOODS_ADVANCE, UI + "GoodsDetailActivity"},
            {Constant.INTENT_SHOPPING_BODY, UI + "ShopBagActivity"},
            {Constant.INTENT_SHOPBAG_PREORDER, UI + "OrderCreateActivity"},
            {Constant.INNTENT_ADDRESS_SELECT, UI + "AddressActivity"},
            {Constant.INTENT_SEARCH, UI + "TabSearchCommonActivity"},
            {Constant.INTENT_BRAND_STOREINDEX, UI + "ShopMainActivity"},
    };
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
        Bundle extras = getIntent().getExtras();
        // a refused pre-order (e.g. nothing chosen) shows its msg and opens nothing, as the page does
        if (startUrl.equals(Constant.INTENT_SHOPBAG_PREORDER)) {
            JsonObject answer = new Gson().fromJson(extras.getString("data"), JsonObject.class);
            if (!answer.get("success").getAsBoolean()) {
                ToastUtils.shortToast(this, answer.get("msg").getAsString());
                finish();
                return;
            }
        }
        Intent screen = screen(startUrl, extras);
        if (screen != null) {
            if (getCallingActivity() != null) {
                startActivityForResult(screen, 1); // the result comes back through onActivityResult
            } else {
                startActivity(screen);
                finish();
            }
            return;
        }
        Uri start = Uri.parse(startUrl);
        String path = start.getPath();
        if (!"file".equals(start.getScheme()) || start.getAuthority() != null && !start.getAuthority().isEmpty()
                || path == null || !path.startsWith("/android_asset/widget/html/") || start.getPathSegments().contains("..")) {
            finish(); // only the app's own pages in assets/widget/html show here
            return;
        }
        Uri.Builder url = start.buildUpon()
                .appendQueryParameter("server", Constant.onServer(Constant.BASEURL))
                .appendQueryParameter("im", Constant.onServer("https://203.0.113.1:20030/"))
                .appendQueryParameter("token", getToken() == null ? "" : getToken())
                .appendQueryParameter("uid", getUserId_2());
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (!key.equals("startUrl") && value != null) {
                boolean plain = value instanceof String || value instanceof Number || value instanceof Boolean;
                url.appendQueryParameter(key, plain ? value.toString() : new Gson().toJson(value));
            }
        }
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        webView.addJavascriptInterface(this, "app");
        setContentView(webView);
        webView.loadUrl(url.build().toString());
        currentWebView = webView;
    }

    /** The native screen that does the page's job, with the extras translated to the keys it reads. */
    private Intent screen(String page, Bundle in) {
        String target = null;
        for (String[] row : SCREENS) {
            if (row[0].equals(page)) {
                target = row[1];
            }
        }
        // The store page from a store's own "details" item shows in the WebView; from contacts it is the store.
        if (target == null || page.equals(Constant.INTENT_BRAND_STOREINDEX) && !in.containsKey("contacts")) {
            return null;
        }
        Intent out = new Intent().setClassName(this, target);
        Object id = in.get("id");
        if (target.endsWith("GoodsDetailActivity")) {
            out.putExtra("id", id == null ? null : id.toString());
        } else if (target.endsWith("ShopMainActivity")) {
            out.putExtra("sid", toInt(id));
        } else if (target.endsWith("AddressActivity")) {
            out.putExtra("addrId", toInt(in.get("addrId"))).putExtra("typeFrom", 0);
        } else if (target.endsWith("OrderCreateActivity")) {
            try { // the pre-order answer as the settlement bean the screen reads
                Class<?> bean = Class.forName("com.priteria.meneotime.entity.OrderSettlementResult");
                out.putExtra("dataBean", (Serializable) new Gson().fromJson(in.getString("data"), bean));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    private static int toInt(Object value) {
        try {
            return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The picked address (AddressActivity's "dataBean") goes back as the page's JSON "data". */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Intent result = null;
        if (data != null && data.hasExtra("dataBean")) {
            JsonObject addr = new Gson().toJsonTree(data.getSerializableExtra("dataBean")).getAsJsonObject();
            StringBuilder address = new StringBuilder();
            for (String area : new String[]{"areaFirst", "areaSecond", "areaThree"}) {
                try {
                    address.append(new JSONObject(addr.get(area).getAsString()).getString("name"));
                } catch (Exception e) {
                    // an area that is not {"id","name"} adds nothing
                }
            }
            addr.addProperty("address", address + (addr.has("userAddress") ? addr.get("userAddress").getAsString() : ""));
            result = new Intent().putExtra("data", addr.toString());
        }
        setResult(resultCode, result);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (currentWebView != null && currentWebView.getContext() == this) {
            currentWebView = null;
        }
        super.onDestroy();
    }

    /** Page script: uploads a picked file, answers its url ("" when the upload fails). */
    @JavascriptInterface
    public String upload(String path) {
        try {
            Object reply = FileUtils.uploadFile(getUpLoadFileAddress(), new File(path)).getData();
            return new JSONObject(String.valueOf(reply)).getString("ok");
        } catch (Exception e) {
            return "";
        }
    }

    /** Page script (settings): signs the user out and closes the page. */
    @JavascriptInterface
    public void signOut() {
        MsgCache.get(this).remove("user_info");
        com.priteria.meneotime.ui.activity.PriteriaMainActivity.setUserId();
        EventBus.getDefault().post(new LoginOutStatusEvent(true));
        finish();
    }

    @JavascriptInterface
    public void close() {
        finish();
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

    /** The signed-in user; signed out, an empty user (no id, no token). */
    public static UserInfo getUserInfo() {
        UserInfo userInfo = (UserInfo) MsgCache.get(BaseApplication.getInstance()).getAsObject("user_info");
        return userInfo == null ? new UserInfo() : userInfo;
    }

    public static String getToken() {
        return getUserInfo().getToken();
    }

    /** The signed-in user's id; "0" when signed out (callers compare it as a number). */
    public static String getUserId_2() {
        String id = getUserInfo().getId();
        return id == null || id.isEmpty() ? "0" : id;
    }

    public static String getUpLoadFileAddress() {
        return Constant.onServer("https://web.app.example/storage/handle");
    }

    public static String getUpLoadVideoAddress() {
        return Constant.onServer("https://web.app.example/storage/handle/video");
    }
}
