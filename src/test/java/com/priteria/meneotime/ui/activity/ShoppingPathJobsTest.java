/*
 * Robolectric jobs that drive the user Bo through goods pages, the bag, checkout, address editing
 * and invoice choice. Before each test, the shop helper signs in and Bo's session is then set on
 * top of it. Bo's token is used for every direct server call, either to seed the bag and addresses
 * or to read orders back. Screens are built with Robolectric or followed from the intents they
 * start, using GoodsJobsTest.next and OrderJobsTest.open. Results flow back to the opener through
 * giveBack. Outcomes are judged by toasts, by view text and by the wait-pay pager.
 */
package com.priteria.meneotime.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;

import com.pelmelin.activity.GoodsCommentActivity;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.ArrayList;

import static com.priteria.meneotime.ui.activity.OrderJobsTest.giveBack;
import static com.priteria.meneotime.ui.activity.OrderJobsTest.open;
import static com.priteria.meneotime.ui.activity.ShopJobsTest.await;
import static com.priteria.meneotime.ui.activity.ShopJobsTest.click;
import static com.priteria.meneotime.ui.activity.ShopJobsTest.rowOf;
import static com.priteria.meneotime.ui.activity.ShopJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shopping path of a signed-in user with no address and an empty bag (Bo), from the main screen:
 * goods pages add to the bag and open their reviews, checkout creates addresses and takes an invoice,
 * and a settlement with nothing chosen is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class ShoppingPathJobsTest {

    /**
     * Supplies signIn, post and the looper idling that every test here relies on.
     */
    private final ShopJobsTest shop = new ShopJobsTest();

    @Before
    public void signIn() throws Exception {
        shop.signIn();
        // Runs after the shop helper's sign-in, so the session the screens use is Bo's (id 1002,
        // token tk-bo-2), matching the token passed in the direct server calls.
        MainShellJobsTest.signIn("1002", "tk-bo-2", "Bo");
    }

    @After
    public void idle() {
        ShopJobsTest.idle();
    }

    /**
     * Callers compare with the constant first, as in "x".equals(toast()), so a missing toast just
     * fails the comparison.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static PriteriaMainActivity mainScreen() throws Exception {
        PriteriaMainActivity main = Robolectric.buildActivity(PriteriaMainActivity.class).setup().get();
        RecyclerView guessLike = main.findViewById(R.id.youlike_recyclerView);
        // The wait needs at least four tiles because goodsPage is called with tile positions 0 and
        // 2 and the layout must hold them.
        MainShellJobsTest.await("guess-you-like shown", () -> guessLike.getAdapter() != null && guessLike.getAdapter().getItemCount() >= 4);
        return main;
    }

    /** The goods page that the main screen's guess-you-like tile at this position opens, with its SKUs shown. */
    static GoodsDetailActivity goodsPage(PriteriaMainActivity main, int position) throws Exception {
        RecyclerView guessLike = main.findViewById(R.id.youlike_recyclerView);
        // Lays out the list so that findViewHolderForAdapterPosition has a holder for the tapped
        // position instead of null.
        GoodsJobsTest.layout(guessLike);
        click(guessLike.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_youlike));
        // The tile starts the page host, which in turn starts the goods page, so the next step is
        // followed twice.
        GoodsDetailActivity page = (GoodsDetailActivity) GoodsJobsTest.next(GoodsJobsTest.next(main, WebPageModule.class), GoodsDetailActivity.class);
        // Waits for the SKU rows, since adding to the bag needs one of them picked first.
        assertTrue(await(() -> GoodsJobsTest.rows(page, R.id.recycler_goodsdetail) > 0));
        return page;
    }

    @Test
    public void goodsPagesAddTheirChosenSkuAndTheBagListsThem() throws Exception {
        PriteriaMainActivity main = mainScreen();
        GoodsDetailActivity shirt = goodsPage(main, 0);
        assertEquals("Linen shirt", text(shirt, R.id.tv_goodsdetail_name));
        assertEquals("¥199.00", text(shirt, R.id.tv_goodsdetail_price));
        click(shirt.findViewById(R.id.tv_goodsdetail_addbag));
        // With no SKU picked, adding is refused and only the choose-spec toast appears.
        assertTrue(await(() -> "请选择规格".equals(toast())));
        click(GoodsJobsTest.item(shirt, R.id.recycler_goodsdetail, 0));
        click(shirt.findViewById(R.id.tv_goodsdetail_addbag));
        assertTrue(await(() -> "已加入购物车".equals(toast())));

        GoodsDetailActivity dress = goodsPage(main, 2);
        assertEquals("Midi dress", text(dress, R.id.tv_goodsdetail_name));
        click(GoodsJobsTest.item(dress, R.id.recycler_goodsdetail, 0));
        // Clears the shirt's "added" toast so the wait below can only pass on the dress's own
        // toast.
        ShadowToast.reset();
        click(dress.findViewById(R.id.tv_goodsdetail_addbag));
        assertTrue(await(() -> "已加入购物车".equals(toast())));

        // The title bar's second right button opens the bag from the main screen.
        click(main.findViewById(R.id.title_btn_right2));
        Activity bag = GoodsJobsTest.next(main, ShopBagActivity.class);
        assertTrue(await(() -> rowOf(bag, "Linen shirt") != null && rowOf(bag, "Midi dress") != null));
        // Exactly one line per goods added, so the two adds did not merge or repeat.
        assertEquals(2, ShopJobsTest.lines(bag));
    }

    /** The bag with this one line checked and settled: the page host opens checkout. */
    OrderCreateActivity checkout(String line, String title) throws Exception {
        // The line is seeded through the server, and its query string (gid, color, size, num) is
        // appended as given, e.g. "gid=101&color=White&size=S&num=1".
        shop.post("shopcart/addGoods?token=tk-bo-2&" + line);
        ShopBagActivity bag = Robolectric.buildActivity(ShopBagActivity.class).setup().get();
        assertTrue(await(() -> rowOf(bag, title) != null));
        click(rowOf(bag, title).findViewById(R.id.ll_shopbag_goods_check));
        click(bag.findViewById(R.id.tv_shopbag_settlement));
        // Settlement starts the next screen asynchronously, so the wait holds until an intent is
        // queued before following it.
        assertTrue(await(() -> shadowOf(bag).peekNextStartedActivity() != null));
        Activity host = GoodsJobsTest.next(bag, WebPageModule.class);
        OrderCreateActivity order = (OrderCreateActivity) GoodsJobsTest.next(host, OrderCreateActivity.class);
        // Drains work that the checkout screen posted while starting, so callers read its loaded
        // state.
        ShopJobsTest.idle();
        return order;
    }

    /** Fills the address editor (area: the picker's first province, city and district) and saves. */
    static void save(EditAddressActivity edit, String name, String phone, String street) throws Exception {
        // The editor keeps a background thread in its private field thread. Joining it and then
        // idling the looper lets that work finish and deliver before the area picker is opened. On
        // a second save the thread has already ended, so join returns at once.
        java.lang.reflect.Field parsing = EditAddressActivity.class.getDeclaredField("thread");
        parsing.setAccessible(true);
        ((Thread) parsing.get(edit)).join();
        ShopJobsTest.idle();
        click(edit.findViewById(R.id.rl_choose_city));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The first Button in the picker dialog's view tree is clicked to accept its default
        // province, city and district.
        click(OrderJobsTest.views(picker.getWindow().getDecorView(), Button.class, new ArrayList<>()).get(0));
        ((EditText) edit.findViewById(R.id.edit_addr_name)).setText(name);
        ((EditText) edit.findViewById(R.id.edit_addr_phone)).setText(phone);
        ((EditText) edit.findViewById(R.id.edit_addr_street)).setText(street);
        // tv_up submits the form. With an incomplete form, the editor stays open.
        click(edit.findViewById(R.id.tv_up));
    }

    @Test
    public void checkoutCreatesAFirstAddressTheListASecondAndTheOrderGoesToTheChosenOne() throws Exception {
        OrderCreateActivity order = checkout("gid=101&color=White&size=S&num=1", "Linen shirt");
        click(order.findViewById(R.id.rl_ordercreate_addr));
        EditAddressActivity first = open(order, EditAddressActivity.class);
        // An empty phone is refused with the incomplete-address toast and the editor stays open,
        // so the same editor is filled again below.
        save(first, "Bo", "", "2 Tea Rd");
        assertTrue(await(() -> "请填写完整的地址".equals(toast())));
        save(first, "Bo", "13800000002", "2 Tea Rd");
        assertTrue(await(first::isFinishing));
        // Hands the finished editor's result back to checkout, which then shows the new address.
        giveBack(order, first);
        assertEquals("Bo", text(order, R.id.tv_name));
        // Province, city, district and street are joined with no separator: "Shanghai" +
        // "Shanghai" + "Xuhui" + "2 Tea Rd".
        assertEquals("ShanghaiShanghaiXuhui2 Tea Rd", text(order, R.id.tv_addr));

        click(order.findViewById(R.id.rl_ordercreate_addr));
        AddressActivity list = open(order, AddressActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler);
        // The list holds only the address just created at checkout.
        assertTrue(await(() -> rows.getChildCount() == 1));
        click(list.findViewById(R.id.tv_up));
        EditAddressActivity second = open(list, EditAddressActivity.class);
        save(second, "Bo Work", "13800000022", "5 Kiln St");
        assertTrue(await(second::isFinishing));
        giveBack(list, second);
        assertTrue(await(() -> rows.getChildCount() == 2));
        // Tapping the second row chooses the new "Bo Work" address, which giveBack returns to
        // checkout.
        click(rows.getChildAt(1).findViewById(R.id.ll_addr));
        giveBack(order, list);
        assertEquals("Bo Work", text(order, R.id.tv_name));

        click(order.findViewById(R.id.tv_ordercreate_up));
        // The order is created asynchronously, so the pager is polled until the goods appear.
        assertTrue(await(() -> shop.post("suborder/getWaitPayPager?token=tk-bo-2").contains("Linen shirt")));
        // The stored order carries the name of the address chosen last, not the first one.
        assertTrue(shop.post("suborder/getWaitPayPager?token=tk-bo-2").contains("\"name\":\"Bo Work\""));
    }

    @Test
    public void anInvoiceChosenAtCheckoutIsStoredOnTheOrder() throws Exception {
        // Bo has an address already (made by another client)
        String area = URLEncoder.encode("{\"id\":\"0\",\"name\":\"Shanghai\"}", "UTF-8");
        // The same encoded area object is sent for all three area levels, so Bo already has an
        // address when checkout opens.
        shop.post("address/add?token=tk-bo-2&name=Bo&phone=13800000002&address=2+Tea+Rd&areaFirst=" + area + "&areaSecond=" + area + "&areaThree=" + area);
        OrderCreateActivity order = checkout("gid=104&color=Khaki&size=32&num=1", "Cotton chinos");
        click(order.findViewById(R.id.ll_ordercreate_choose_invoice));
        ChooseInvoiceActivity invoice = open(order, ChooseInvoiceActivity.class);
        click(invoice.findViewById(R.id.tv_invoice_paper));
        click(invoice.findViewById(R.id.tv_invoice_unit));
        click(invoice.findViewById(R.id.tv_goods_type));
        click(invoice.findViewById(R.id.tv_up));
        assertTrue(invoice.isFinishing());
        giveBack(order, invoice);
        // The label joins the three chosen invoice options with single spaces.
        assertEquals("纸质发票 单位 商品类别", text(order, R.id.tv_ordercreate_invoice));

        click(order.findViewById(R.id.tv_ordercreate_up));
        assertTrue(await(() -> shop.post("suborder/getWaitPayPager?token=tk-bo-2").contains("Cotton chinos")));
        // The exact invoice object the server stores for the three choices made above.
        assertTrue(shop.post("suborder/getWaitPayPager?token=tk-bo-2").contains("\"invoice\":{\"type\":2,\"style\":2,\"content\":2}"));
    }

    @Test
    public void aGoodsPageOpensItsReviews() throws Exception {
        // Ann receives her order of the shirt and reviews it
        shop.post("suborder/receiveSubOrder?token=tk-ann-1&id=92");
        shop.post("comment/add?token=tk-ann-1&subOrderId=92&commentsJson="
                + URLEncoder.encode("[{\"typeId\":101,\"content\":\"Soft and cool\",\"ext\":\"\",\"images\":[]}]", "UTF-8"));
        GoodsDetailActivity shirt = goodsPage(mainScreen(), 0);
        click(shirt.findViewById(R.id.tv_goodsdetail_comment));
        Intent reviews = shadowOf(shirt).getNextStartedActivity();
        // The reviews screen is given the goods type id as a string extra.
        assertEquals("101", reviews.getStringExtra(GoodsCommentActivity.KEY_TYPEID));
        // Built from the very intent the goods page started, so the extras it passes are the ones
        // under test.
        Activity page = Robolectric.buildActivity(GoodsCommentActivity.class, reviews).setup().get();
        CatalogJobsTest.waitFor(page.getWindow().getDecorView(), "Soft and cool");
    }

    @Test
    public void settlingWithNothingChosenIsRefusedAndOpensNothing() throws Exception {
        // The bag has a line, but none is checked before settling.
        shop.post("shopcart/addGoods?token=tk-bo-2&gid=101&color=White&size=S&num=1");
        ShopBagActivity bag = Robolectric.buildActivity(ShopBagActivity.class).setup().get();
        assertTrue(await(() -> rowOf(bag, "Linen shirt") != null));
        click(bag.findViewById(R.id.tv_shopbag_settlement));
        // Lets the refusal toast be posted before it is read without a wait.
        idle();
        assertEquals("请选择商品", toast());
        // Refusal means no intent was queued at all.
        assertNull(shadowOf(bag).getNextStartedActivity());
    }
}
