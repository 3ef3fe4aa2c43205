/*
 * Holds the app's fixed strings. Network endpoints and share links are each rewritten at class
 * initialization by onServer, and local asset page paths are built from WEBVIEW_BASEADDRESS.
 * onServer lets a system property, or else an environment variable, replace the scheme, host and
 * port of every http(s) endpoint while keeping its path, so all endpoints move together. Static
 * fields initialize in declaration order, so BASEURL must stay above the fields that concatenate
 * it; otherwise they would start with "null".
 */
package com.priteria.meneotime;

/**
 * App-wide constants: server addresses, share links and the local page paths that
 * {@link WebPageModule} opens (extra "startUrl").
 */
public class Constant {

    /** Package and class name of the page host, for Intent.setClassName. */
    public static final String INTENT_PACKGAGENAME = "com.priteria.meneotime";
    public static final String INTENT_WEBPAGEMODULE = "com.priteria.meneotime.WebPageModule";

    /**
     * Both flags are constant true, so any test of them is settled at compile time.
     */
    public static final boolean isUpdata = true;
    public static final boolean isHaveAdvertisement = true;

    /** Servers. Each goes through {@link #onServer(String)}. */
    public static final String BASEURL = onServer("https://web.shop.example/");
    /**
     * Built from the already rewritten BASEURL; the second onServer pass swaps in the same server
     * again and keeps clipboard/add as the path.
     */
    public static final String Clipboard_BASEURL = onServer(BASEURL + "clipboard/add");
    public static final String updataUrl = onServer(BASEURL + "download/meneotime.apk");
    public static final String URL_HOTSEARCH = onServer(BASEURL + "hotsearch/getAll");
    public static final String URL_GOODSEARCH = onServer(BASEURL + "goods/search");
    /**
     * These endpoints have their own host and port; with a server set, both are replaced and only
     * the path survives.
     */
    public static final String MESSAGE_REMIND = onServer("https://203.0.113.10:19996/notice/list");
    public static final String MESSAGE_FRIEND = onServer("https://203.0.113.10:19996/friend/list");
    public static final String MESSAGE_FRIEND_DELETE = onServer("https://203.0.113.10:19996/friend/del");

    /** Share links (web pages) and the share text. */
    public static final String FASHION_SHARE = onServer("https://www.shop.example/share/html/fashion.html");
    /**
     * Share links go through onServer too, so a server override changes them as well.
     */
    public static final String LIVEROOM_SHARE = onServer("https://www.shop.example/share/html/liveRoom.html");
    public static final String STORE_SHARE = onServer("https://www.shop.example/share/html/store.html");
    public static final String STORE_SHARE_DESC = "MENEO 时尚买手店";

    /** Local pages. */
    public static final String WEBVIEW_BASEADDRESS = "file:///android_asset/widget/html";
    /**
     * Each page path is a compile-time constant and never passes through onServer; its file scheme
     * would be returned unchanged anyway.
     */
    public static final String INTENT_LOGIN = WEBVIEW_BASEADDRESS + "/login/login.html";
    public static final String INTENT_GOODS_INDEX = WEBVIEW_BASEADDRESS + "/goods/goodsIndex.html";
    public static final String INTENT_GOODS_ADVANCE = WEBVIEW_BASEADDRESS + "/goods/goodsAdvance.html";
    public static final String INTENT_SEARCH = WEBVIEW_BASEADDRESS + "/search/search.html";
    public static final String INTENT_SHOPPING_BODY = WEBVIEW_BASEADDRESS + "/shopbag/shoppingBody.html";
    public static final String INTENT_SHOPBAG_PREORDER = WEBVIEW_BASEADDRESS + "/shopbag/preOrder.html";
    public static final String INTENT_FASHION_INFO = WEBVIEW_BASEADDRESS + "/fashionarea/fashionInfo.html";
    public static final String INTENT_BRAND_STOREINDEX = WEBVIEW_BASEADDRESS + "/store/store.html";
    public static final String INNTENT_ADDRESS_SELECT = WEBVIEW_BASEADDRESS + "/mine/addressSelect.html";
    public static final String INTENT_MYINDENT_LOGISTICS = WEBVIEW_BASEADDRESS + "/mine/myIndentLogistics.html";
    public static final String INTENT_MINE_HOME = WEBVIEW_BASEADDRESS + "/mine/mineHome.html";
    public static final String INTENT_MINE_PAGER = WEBVIEW_BASEADDRESS + "/mine/myPage.html";
    public static final String INTENT_MINE_SETTING = WEBVIEW_BASEADDRESS + "/mine/setting.html";
    public static final String INTENT_MINE_HELP = WEBVIEW_BASEADDRESS + "/mine/help.html";
    public static final String INTENT_MINE_ACTIVITY = WEBVIEW_BASEADDRESS + "/mine/activity.html";

    /**
     * The server setting: returns url unchanged unless the system property "meneotime.server"
     * (or else the environment variable MENEOTIME_SERVER) is set, e.g. "http://127.0.0.1:34567/";
     * then the url's scheme://host[:port]/ is replaced by that value and the path is kept.
     */
    public static String onServer(String url) {
        // The property wins over the environment variable; an empty property counts as unset.
        String server = System.getProperty("meneotime.server");
        if (server == null || server.isEmpty()) {
            server = System.getenv("MENEOTIME_SERVER");
        }
        // A null url and any non-http url, such as a local file page, come back unchanged.
        if (server == null || server.isEmpty() || url == null || !url.startsWith("http")) {
            return url;
        }
        int host = url.indexOf("://");
        if (host < 0) {
            return url;
        }
        int slash = url.indexOf('/', host + 3);
        String path = slash < 0 ? "" : url.substring(slash + 1);
        return (server.endsWith("/") ? server : server + "/") + path;
    }
}
