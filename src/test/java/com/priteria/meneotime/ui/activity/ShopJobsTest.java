/*
 * Robolectric tests for the bag, checkout, payment and order screens against the stub server. Each
 * test reseeds the server through FashionFeedJobsTest.seeded and signs Ann in. It builds its
 * starting state by posting straight to server paths, then drives the screens with click and polls
 * with await until the screen or the server shows the expected result. The row finders walk nested
 * RecyclerViews: an outer list whose rows each hold an item_recycle list of goods lines. Results
 * are read back both on screen and from the server through post.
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

import org.json.JSONObject;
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
public class ShopJobsTest {

    /**
     * Base URL of the freshly seeded server, set before every test; post appends its paths to it.
     */
    String base;

    @Before
    public void signIn() throws Exception {
        // each job starts from the seeded store: the orders and cart lines of the other jobs stay out
        base = com.pelmelin.activity.FashionFeedJobsTest.seeded();
        UserInfo user = UserInfo.getInstanceFromJson(new JSONObject("{\"id\":\"1001\",\"token\":\"tk-ann-1\",\"name\":\"Ann\"}"));
        MsgCache.get(BaseApplication.getInstance()).put("user_info", user);
    }

    /** Posts to the stub server as another client would (a line added from a goods page). */
    String post(String path) throws Exception {
        // The POST has no body; every parameter travels in the query string that the callers
        // build.
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod("POST");
        // The "\A" delimiter makes the whole reply one token; an empty reply gives "" because
        // hasNext is false.
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until done (or 15 s pass). */
    static boolean await(Callable<Boolean> done) throws Exception {
        // 1500 rounds of a 10 ms sleep, plus idle time, give the 15 s. done is called once more
        // after the loop, so a late success still counts.
        for (int i = 0; i < 1500 && !done.call(); i++) {
            Thread.sleep(10);
            idle();
        }
        return done.call();
    }

    static void click(View v) throws Exception {
        // ButterKnife re-enables clicks through a post on the clicked view; a view that a dialog's
        // dismissal detached never runs it, so the static flag is set back here
        CatalogJobsTest.enableClicks();
        // Idled right after the click, so the work the click posts has run before the test looks.
        v.performClick();
        idle();
    }

    static View rowOf(Activity a, String title) {
        // Each outer row is a group whose item_recycle list holds the goods lines.
        RecyclerView outer = a.findViewById(R.id.recycler_shop_bag);
        for (int i = 0; i < outer.getChildCount(); i++) {
            RecyclerView inner = outer.getChildAt(i).findViewById(R.id.item_recycle);
            for (int j = 0; j < inner.getChildCount(); j++)
                if (title.equals(((TextView) inner.getChildAt(j).findViewById(R.id.tv_item_shopbag_title)).getText().toString()))
                    return inner.getChildAt(j);
        }
        return null;
    }

    static int lines(Activity a) {
        RecyclerView outer = a.findViewById(R.id.recycler_shop_bag);
        int n = 0;
        for (int i = 0; i < outer.getChildCount(); i++)
            n += ((RecyclerView) outer.getChildAt(i).findViewById(R.id.item_recycle)).getChildCount();
        return n;
    }

    /** Puts a Linen shirt and a Wool knit in the bag and opens it once both lines show. */
    private ShopBagActivity bagOfShirtAndKnit() throws Exception {
        // Two lines go in on the server before the bag opens (gid 101 White S and gid 102 Grey M,
        // one each), so the bag's first load shows them.
        post("shopcart/addGoods?token=tk-ann-1&gid=101&color=White&size=S&num=1");
        post("shopcart/addGoods?token=tk-ann-1&gid=102&color=Grey&size=M&num=1");
        ShopBagActivity bag = Robolectric.buildActivity(ShopBagActivity.class).setup().get();
        assertTrue(await(() -> rowOf(bag, "Linen shirt") != null && rowOf(bag, "Wool knit") != null));
        return bag;
    }

    @Test
    public void bagListsLinesChangesACountAndDeletesALine() throws Exception {
        ShopBagActivity bag = bagOfShirtAndKnit();
        int count = lines(bag);
        String num = ((TextView) rowOf(bag, "Linen shirt").findViewById(R.id.tv_shopbag_num)).getText().toString();
        // The expected count is the shown one plus one, e.g. "1" becomes "2".
        String more = String.valueOf(Integer.parseInt(num) + 1);

        click(rowOf(bag, "Linen shirt").findViewById(R.id.ll_add));
        assertTrue(await(() -> more.equals(((TextView) rowOf(bag, "Linen shirt").findViewById(R.id.tv_shopbag_num)).getText().toString())));
        // The server's cart carries the new num, so the change was sent and not only shown.
        assertTrue(post("shopcart/getShopCarts?token=tk-ann-1").contains("\"num\":" + more));

        click(rowOf(bag, "Wool knit").findViewById(R.id.tv_shopbag_todelete));
        // Waits for both the toast and one line fewer than before the delete.
        assertTrue(await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && lines(bag) == count - 1));
        assertTrue(post("shopcart/getShopCarts?token=tk-ann-1").contains("Linen shirt"));
        assertTrue(!post("shopcart/getShopCarts?token=tk-ann-1").contains("Wool knit"));
    }

    @Test
    public void deletingTheCheckedLineZeroesTheTotalAndTheSettlementCount() throws Exception {
        ShopBagActivity bag = bagOfShirtAndKnit();
        click(rowOf(bag, "Wool knit").findViewById(R.id.ll_shopbag_goods_check));
        // Only the knit is checked, so the settlement button counts 1.
        assertEquals("结算(1)", text(bag, R.id.tv_shopbag_settlement));

        click(rowOf(bag, "Wool knit").findViewById(R.id.tv_shopbag_todelete));
        assertTrue(await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && rowOf(bag, "Wool knit") == null && rowOf(bag, "Linen shirt") != null));
        // the bar's total (the rows have a price view of the same id)
        assertEquals("0.00", ((TextView) bag.findViewById(R.id.ll_shopbag_settlement).findViewById(R.id.tv_shopbag_price)).getText().toString());
        assertEquals("结算(0)", text(bag, R.id.tv_shopbag_settlement));
    }

    /** Opens the bag with one fresh line, checks it and settles: the pre-order page opens checkout. */
    private OrderCreateActivity checkout() throws Exception {
        // Two Wool knits, so the 798.00 total checked later is twice the knit's unit price.
        post("shopcart/addGoods?token=tk-ann-1&gid=102&color=Grey&size=M&num=2");
        ShopBagActivity bag = Robolectric.buildActivity(ShopBagActivity.class).setup().get();
        assertTrue(await(() -> rowOf(bag, "Wool knit") != null));
        click(rowOf(bag, "Wool knit").findViewById(R.id.ll_shopbag_goods_check));
        click(bag.findViewById(R.id.tv_shopbag_settlement));
        // Settling starts a page intent; if none starts within the wait, page is null and the
        // build below fails.
        Intent page = await(() -> shadowOf(bag).peekNextStartedActivity() != null) ? shadowOf(bag).getNextStartedActivity() : null;
        // WebPageModule is given the page intent and itself starts OrderCreateActivity.
        Activity host = Robolectric.buildActivity(com.priteria.meneotime.WebPageModule.class, page).setup().get();
        Intent screen = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderCreateActivity.class.getName(), screen.getComponent().getClassName());
        OrderCreateActivity order = Robolectric.buildActivity(OrderCreateActivity.class, screen).setup().get();
        idle();
        return order;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void checkoutShowsTheLinesAddressAndTotalAndSubmitsAWaitPayOrder() throws Exception {
        OrderCreateActivity order = checkout();
        RecyclerView subs = order.findViewById(R.id.recycler_ordercreate);
        // One row for the single checked line.
        assertEquals(1, subs.getAdapter().getItemCount());
        assertEquals("Ann", text(order, R.id.tv_name));
        assertTrue(text(order, R.id.tv_addr).endsWith("1 Linen Rd"));
        assertEquals("798.00", text(order, R.id.tv_ordercreate_price));
        // Splitting with limit -1 keeps trailing empty parts, so the length is the number of "Wool
        // knit" hits plus one, e.g. two hits give 3.
        int before = post("suborder/getWaitPayPager?token=tk-ann-1&size=100").split("Wool knit", -1).length;

        click(order.findViewById(R.id.tv_ordercreate_up));
        // A larger count means a new wait-pay order that contains the knit.
        assertTrue(await(() -> post("suborder/getWaitPayPager?token=tk-ann-1&size=100").split("Wool knit", -1).length > before));
        // The ordered line has left the cart.
        assertTrue(!post("shopcart/getShopCarts?token=tk-ann-1").contains("Wool knit"));
    }

    @Test
    public void payPopUpOffersAlipayAndWechatAndTheOrderStaysUnpaid() throws Exception {
        OrderCreateActivity order = checkout();
        click(order.findViewById(R.id.tv_ordercreate_up));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Submitting the order opens the pay pop-up window.
        assertTrue(await(() -> app.getLatestPopupWindow() != null && app.getLatestPopupWindow().isShowing()));
        View pop = app.getLatestPopupWindow().getContentView();
        // Everything except digits and dots is stripped, so the currency sign doesn't matter.
        assertEquals("798.00", ((TextView) pop.findViewById(R.id.tv_totalprice)).getText().toString().replaceAll("[^0-9.]", ""));
        click(pop.findViewById(R.id.rl_wechat));
        click(pop.findViewById(R.id.rl_alipay));
        int unpaid = post("suborder/getWaitPayPager?token=tk-ann-1&size=100").split("Wool knit", -1).length;

        click(pop.findViewById(R.id.tv_sure));
        // The stub's pay attempt ends in the failure toast; the pop-up stays open, and the
        // unchanged wait-pay count shows the order stayed unpaid.
        assertTrue(await(() -> "支付失败!".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(app.getLatestPopupWindow().isShowing());
        assertEquals(unpaid, post("suborder/getWaitPayPager?token=tk-ann-1&size=100").split("Wool knit", -1).length);
    }

    /** An order placed through the server as another client would: one Cotton chinos, to address 81. */
    String placeOrder() throws Exception {
        // The addGoods reply's data field is the new cart line's id, fed into the pre-order.
        String line = JsonParser.parseString(post("shopcart/addGoods?token=tk-ann-1&gid=104&color=Khaki&size=32&num=1"))
                .getAsJsonObject().get("data").getAsString();
        JsonObject pre = JsonParser.parseString(post("suborder/createPreOrder?token=tk-ann-1&shopCartIds=" + line))
                .getAsJsonObject().getAsJsonObject("data");
        JsonObject req = new JsonObject();
        // The pre-order's subs go unchanged into the order request, with address 81 added.
        req.add("subs", pre.get("subs"));
        req.addProperty("userAddressId", "81");
        // reqOrder is URL-encoded JSON; the first id in the reply's data array is returned.
        return JsonParser.parseString(post("suborder/createSubOrder?token=tk-ann-1&reqOrder=" + URLEncoder.encode(req.toString(), "UTF-8")))
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsString();
    }

    /** The rows of one order tab (0 all, 1 wait-pay ...). */
    static RecyclerView tab(OrderListActivity list, int position) {
        // Pager fragments are found by the tag "android:switcher:<pager id>:<position>"; the page
        // must already exist, or f is null.
        Fragment f = list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_order + ":" + position);
        return f.getView().findViewById(R.id.recycler);
    }

    static String firstGoods(RecyclerView rows) {
        // Returns "" for no rows or no goods, so callers compare text without null checks.
        if (rows.getChildCount() == 0) return "";
        RecyclerView goods = rows.getChildAt(0).findViewById(R.id.item_recycle);
        return goods.getChildCount() == 0 ? "" : ((TextView) goods.getChildAt(0).findViewById(R.id.tv_orderitem_title)).getText().toString();
    }

    /** Confirms the app's question dialog (a loading dialog may have opened after it). */
    static View question() {
        View latest = null;
        // Walks every shown dialog and keeps the last one still showing with the ok button, so a
        // loading dialog opened later doesn't hide it; null if none.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(R.id.y_signaldialog_ok) != null) latest = d.findViewById(R.id.y_signaldialog_ok);
        return latest;
    }

    /** Clicks the button of the order row of the goods and confirms the question it asks; the row may be
     *  bound again by a late reload, so it clicks until the question shows. */
    static void askAndConfirm(OrderListActivity list, String goods, int button) throws Exception {
        assertTrue(await(() -> {
            // The row is looked up again on each round, because a reload may bind a new view in
            // its place.
            if (rowWith(tab(list, 0), goods) != null) click(rowWith(tab(list, 0), goods).findViewById(button));
            return question() != null;
        }));
        // Waits until the "all" page's rows are back before confirming.
        assertTrue(await(() -> loaded(list)));
        click(question());
    }

    /** The "all" page's rows are loaded (a late reload empties them until its reply arrives). */
    static boolean loaded(OrderListActivity list) throws Exception {
        // Reads OrderSubFragment's private listBean field through reflection, since the data isn't
        // reachable from the views.
        java.lang.reflect.Field rows = com.priteria.meneotime.ui.fragment.OrderSubFragment.class.getDeclaredField("listBean");
        rows.setAccessible(true);
        Fragment all = list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_order + ":0");
        return !((java.util.List<?>) rows.get(all)).isEmpty();
    }

    @Test
    public void detailPageOfAPaidOrderSendsARefundRequest() throws Exception {
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        // The Midi dress order is in the seeded store.
        assertTrue(await(() -> rowWith(tab(list, 0), "Midi dress") != null));
        RecyclerView goods = rowWith(tab(list, 0), "Midi dress").findViewById(R.id.item_recycle);
        click(goods.getChildAt(0).findViewById(R.id.ll_orderitem_goodsinfo));
        // Tapping the goods info starts the order's detail screen.
        Intent opened = shadowOf(list).getNextStartedActivity();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, opened).setup().get();
        idle();
        assertEquals("已付款，待发货", text(detail, R.id.tv_orderdetail_status));
        assertEquals("a plain sale has no deposit", View.GONE, detail.findViewById(R.id.rl_orderdetail_deposit).getVisibility());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recycler_orderdetail)).getAdapter().getItemCount());

        // btn_1 opens a pop-up window, and its tv_finish submits the refund request.
        click(detail.findViewById(R.id.btn_1));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertTrue(app.getLatestPopupWindow().isShowing());
        click(app.getLatestPopupWindow().getContentView().findViewById(R.id.tv_finish));
        assertTrue(await(() -> !app.getLatestPopupWindow().isShowing()));
        // The server's after-sale list with status 0 now names sub-order 93.
        assertTrue(post("aftersale/getPager?token=tk-ann-1&status=0").contains("\"subOrderId\":93"));

        // the order now shows its refund in review
        OrderListActivity again = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        assertTrue(await(() -> rowWith(tab(again, 0), "Midi dress") != null));
        click(((RecyclerView) rowWith(tab(again, 0), "Midi dress").findViewById(R.id.item_recycle)).getChildAt(0).findViewById(R.id.ll_orderitem_goodsinfo));
        // A fresh list and detail are built, so the status is reloaded from the server.
        OrderDetailActivity refunding = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        idle();
        assertEquals("退款审核中", text(refunding, R.id.tv_pass_status));
    }

    static View rowWith(RecyclerView rows, String title) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            RecyclerView goods = rows.getChildAt(i).findViewById(R.id.item_recycle);
            // Only the first goods line of each order row is compared, unlike rowOf, which checks
            // every line.
            if (goods.getChildCount() > 0 && title.equals(((TextView) goods.getChildAt(0).findViewById(R.id.tv_orderitem_title)).getText().toString()))
                return rows.getChildAt(i);
        }
        return null;
    }
}
