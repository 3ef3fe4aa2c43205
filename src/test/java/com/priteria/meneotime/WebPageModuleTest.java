/*
 * Checks two routes of the WebPageModule page host, each started with a startUrl and an id extra.
 * The goods route hands on to the goods detail screen and finishes itself. The mine route loads a
 * bundled page with the stub server and the id as query parameters.
 */
package com.priteria.meneotime;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.priteria.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebPageModuleTest {

    /**
     * The id is put as an int extra when it is an Integer and as a String otherwise, so both extra
     * types reach the host. Any other type fails the String cast.
     */
    private static WebPageModule open(String page, String key, Object id) {
        Intent intent = new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                .putExtra("startUrl", page);
        if (id instanceof Integer) {
            intent.putExtra(key, (Integer) id);
        } else {
            intent.putExtra(key, (String) id);
        }
        return Robolectric.buildActivity(WebPageModule.class, intent).setup().get();
    }

    @Test
    public void goodsPageOpensTheGoodsScreenWithItsIdAsText() {
        WebPageModule host = open(Constant.INTENT_GOODS_ADVANCE, "id", 101);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals("com.priteria.meneotime.ui.activity.GoodsDetailActivity", next.getComponent().getClassName());
        // The int 101 given under id arrives at the detail screen as the string "101".
        assertEquals("101", next.getStringExtra("id"));
        assertTrue(host.isFinishing());
    }

    @Test
    public void myPageLoadsItsAssetWithTheServerAndTheId() throws Exception {
        String server = StubServer.start();
        WebPageModule host = open(Constant.INTENT_MINE_PAGER, "id", "2");
        // The WebView is taken as the first child of the content root.
        WebView page = (WebView) ((ViewGroup) host.findViewById(android.R.id.content)).getChildAt(0);
        Uri url = Uri.parse(shadowOf(page).getLastLoadedUrl());
        // With the query stripped, the URL must equal the startUrl exactly, so the server and the
        // id are only added as parameters.
        assertEquals(Constant.INTENT_MINE_PAGER, url.buildUpon().clearQuery().build().toString());
        assertEquals(server, url.getQueryParameter("server"));
        assertEquals("2", url.getQueryParameter("id"));
        // The page must exist as an app asset, not just be named in the URL.
        assertNotNull(host.getAssets().open("widget/html/mine/myPage.html"));
    }
}
