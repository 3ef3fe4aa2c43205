/*
 * Walks one order through the order list: the shared shop helper signs in and places an order, the
 * list screen is built, and the order is found on both tab 0 and tab 1 with its status. The order
 * is then cancelled, then deleted, from buttons on its row. Each step is checked twice: once by a
 * toast and once by posting to the server's pager endpoints with Ann's token. The main looper is
 * drained after the test.
 */
package com.priteria.meneotime.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priteria.baseim.BaseApplication;
import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.MsgCache;
import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.ShopBagResultBean;
import com.priteria.stubserver.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bag, checkout, payment and order jobs through the app's screens, against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
/** The order-list job in a JVM of its own: run after the other shop jobs it saw their orders. */
public class ShopOrderListJobTest {

    /**
     * Instance of the other shop test, used only for its signIn, placeOrder and post helpers, so
     * both classes share one sign-in and one way of calling the server.
     */
    private final ShopJobsTest shop = new ShopJobsTest();

    @Before
    public void signIn() throws Exception {
        shop.signIn();
    }

    @After
    public void idle() {
        ShopJobsTest.idle();
    }

    @Test
    public void orderListShowsTheOrderUnderAllAndWaitPayAndCancelsThenDeletesIt() throws Exception {
        String id = shop.placeOrder();
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        // Both tabs load on their own, so the wait holds until the first row of each names the
        // ordered goods.
        assertTrue(ShopJobsTest.await(() -> "Cotton chinos".equals(ShopJobsTest.firstGoods(ShopJobsTest.tab(list, 0))) && "Cotton chinos".equals(ShopJobsTest.firstGoods(ShopJobsTest.tab(list, 1)))));
        assertEquals("等待付款", ((TextView) ShopJobsTest.tab(list, 0).getChildAt(0).findViewById(R.id.tv_status)).getText().toString());

        ShopJobsTest.askAndConfirm(list, "Cotton chinos", R.id.tv_type0_sale_cencleorder);
        assertTrue(ShopJobsTest.await(() -> "取消订单成功!".equals(ShadowToast.getTextOfLatestToast())));
        // The id is matched with a trailing comma, so order 9 is not mistaken for a listed order
        // 91 ("id":91, does not contain "id":9,).
        assertTrue(!shop.post("suborder/getWaitPayPager?token=tk-ann-1&size=100").contains("\"id\":" + id + ","));
        // The cancelled order stays in the first tab, and its row now shows the delete button that
        // the next step taps.
        assertTrue(ShopJobsTest.await(() -> ShopJobsTest.tab(list, 0).getChildAt(0).findViewById(R.id.tv_type5_delete).isShown()));

        ShopJobsTest.askAndConfirm(list, "Cotton chinos", R.id.tv_type5_delete);
        assertTrue(ShopJobsTest.await(() -> "删除订单成功!".equals(ShadowToast.getTextOfLatestToast())));
        // Deleting removes it from the full pager, not just from the wait-pay pager checked above.
        assertTrue(!shop.post("suborder/getPager?token=tk-ann-1&size=100").contains("\"id\":" + id + ","));
    }

}
