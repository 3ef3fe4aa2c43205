/*
 * Drives the shop's bag, checkout, address, invoice and order screens through Robolectric against
 * the stub server that ShopJobsTest signs into before each test. Each test seeds state with
 * shop.post or by editing HomeJobsTest.db(), builds the screens the way the app starts them,
 * clicks through them, and then checks both the views and what the server stores. Screens started
 * for a result are handled in two steps: open peeks at the pending intent and builds the target,
 * and giveBack later pops that same intent and delivers the target's result. The views and actions
 * helpers walk view trees depth first, so get(0) is the first match in tree order.
 */
package com.priteria.meneotime.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.view.FlowlayoutNew;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.priteria.meneotime.ui.activity.ShopJobsTest.await;
import static com.priteria.meneotime.ui.activity.ShopJobsTest.click;
import static com.priteria.meneotime.ui.activity.ShopJobsTest.rowOf;
import static com.priteria.meneotime.ui.activity.ShopJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bag's SKU change and favourites, checkout's address and coupon choice, the address area picker and the invoice pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class OrderJobsTest {

    /**
     * A ShopJobsTest instance is used for its sign-in and its post helper, so both test classes
     * talk to the same stub server and seeded data.
     */
    private final ShopJobsTest shop = new ShopJobsTest();

    @Before
    public void signIn() throws Exception {
        // Runs before every test, so each one starts signed in as the user whose token tk-ann-1
        // appears in every request below.
        shop.signIn();
    }

    @After
    public void idle() {
        // Lets the work still queued by a test finish before the next one starts.
        ShopJobsTest.idle();
    }

    /**
     * Collects every view of the given type in pre-order: the root first, then each child's
     * subtree from left to right, so the result follows layout order. It appends to into and
     * returns that same list, so callers can pass a fresh list and index the result directly.
     */
    static <T extends View> List<T> views(View root, Class<T> type, List<T> into) {
        if (type.isInstance(root)) into.add(type.cast(root));
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) views(((ViewGroup) root).getChildAt(i), type, into);
        return into;
    }

    @Test
    public void bagChangesTheSkuOfALine() throws Exception {
        // Seeds the bag with one White, size S shirt, so the popup opens on White.
        shop.post("shopcart/addGoods?token=tk-ann-1&gid=101&color=White&size=S&num=1");
        ShopBagActivity bag = Robolectric.buildActivity(ShopBagActivity.class).setup().get();
        assertTrue(await(() -> rowOf(bag, "Linen shirt") != null));
        assertEquals("White", ((TextView) rowOf(bag, "Linen shirt").findViewById(R.id.tv_item_shopbag_color)).getText().toString());

        click(rowOf(bag, "Linen shirt").findViewById(R.id.ll_select_sku));
        // The SKU chooser is a popup window, not a dialog, so it is read from the application
        // shadow's latest popup.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView colours = pop.findViewById(R.id.recycler_selectsku);
        assertTrue(await(() -> colours.getChildCount() == 2));
        // The second colour row is Blue, as the row's colour text shows once the change is saved.
        click(colours.getChildAt(1));
        FlowlayoutNew sizes = pop.findViewById(R.id.flowlayout);
        // Blue offers exactly one size, M, so the size strip is rebuilt with a single child.
        assertTrue(await(() -> sizes.getChildCount() == 1 && "M".equals(((TextView) sizes.getChildAt(0)).getText().toString())));
        click(sizes.getChildAt(0));
        click(pop.findViewById(R.id.tv_selectsku_sure));

        assertTrue(await(() -> "修改成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(await(() -> rowOf(bag, "Linen shirt") != null
                && "Blue".equals(((TextView) rowOf(bag, "Linen shirt").findViewById(R.id.tv_item_shopbag_color)).getText().toString())));
        // Also checks the server, because the row's text only shows the colour. The new size must
        // have been stored too.
        assertTrue(shop.post("shopcart/getShopCarts?token=tk-ann-1").contains("\"goodsSize\":\"M\""));
    }

    @Test
    public void bagTakesTheOnlySizeOfAColourWithFewerSizes() throws Exception {
        shop.post("shopcart/addGoods?token=tk-ann-1&gid=101&color=White&size=S&num=1");
        ShopBagActivity bag = Robolectric.buildActivity(ShopBagActivity.class).setup().get();
        assertTrue(await(() -> rowOf(bag, "Linen shirt") != null));

        click(rowOf(bag, "Linen shirt").findViewById(R.id.ll_select_sku));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView colours = pop.findViewById(R.id.recycler_selectsku);
        FlowlayoutNew sizes = pop.findViewById(R.id.flowlayout);
        // Waits for both lists, because the size strip for the starting colour, White, has to be
        // filled before its second size can be tapped.
        assertTrue(await(() -> colours.getChildCount() == 2 && sizes.getChildCount() == 2));
        click(sizes.getChildAt(1)); // White's second size
        click(colours.getChildAt(1)); // Blue has one size only
        // Switching colour rebuilds the strip with Blue's one size, so the White size picked
        // before is no longer offered.
        assertTrue(await(() -> sizes.getChildCount() == 1));
        click(pop.findViewById(R.id.tv_selectsku_sure));

        assertTrue(await(() -> "修改成功！".equals(ShadowToast.getTextOfLatestToast())));
        // The stored size is M, Blue's only size, not the White size tapped earlier: changing
        // colour resets the choice to what the new colour offers.
        assertTrue(shop.post("shopcart/getShopCarts?token=tk-ann-1").contains("\"goodsSize\":\"M\""));
    }

    @Test
    public void bagMovesALineToFavourites() throws Exception {
        shop.post("shopcart/addGoods?token=tk-ann-1&gid=101&color=White&size=S&num=1");
        // A second line is added so the test can show that only the moved line leaves the bag.
        shop.post("shopcart/addGoods?token=tk-ann-1&gid=104&color=Khaki&size=32&num=1");
        ShopBagActivity bag = Robolectric.buildActivity(ShopBagActivity.class).setup().get();
        assertTrue(await(() -> rowOf(bag, "Cotton chinos") != null));

        click(rowOf(bag, "Cotton chinos").findViewById(R.id.tv_shopbag_tofavorate));
        // The moved row must disappear while the other row stays.
        assertTrue(await(() -> rowOf(bag, "Cotton chinos") == null && rowOf(bag, "Linen shirt") != null));
        // The server must now list the goods among favourites of type 1 and no longer in the cart.
        assertTrue(shop.post("favorite/newPager?token=tk-ann-1&type=1").contains("Cotton chinos"));
        assertFalse(shop.post("shopcart/getShopCarts?token=tk-ann-1").contains("Cotton chinos"));
    }

    /** Checkout of fresh bag lines as the bag's settlement opens it: the pre-order page through WebPageModule. */
    OrderCreateActivity checkout(String... lines) throws Exception {
        // Collects the cart ids joined by commas, for example "a,b" for two lines, which is the
        // form createPreOrder takes as shopCartIds.
        StringBuilder ids = new StringBuilder();
        for (String line : lines)
            ids.append(ids.length() > 0 ? "," : "").append(com.google.gson.JsonParser.parseString(shop.post("shopcart/addGoods?token=tk-ann-1&" + line)).getAsJsonObject().get("data").getAsString());
        // Hands the pre-order answer to WebPageModule exactly as the bag's settlement does: the
        // preorder startUrl, type android and the raw answer as data.
        Intent page = new Intent().putExtra("startUrl", Constant.INTENT_SHOPBAG_PREORDER).putExtra("type", "android")
                .putExtra("data", shop.post("suborder/createPreOrder?token=tk-ann-1&shopCartIds=" + ids));
        Activity host = Robolectric.buildActivity(WebPageModule.class, page).setup().get();
        // WebPageModule does not show checkout itself. It starts OrderCreateActivity, which is
        // built from the intent the host issued.
        OrderCreateActivity order = Robolectric.buildActivity(OrderCreateActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Lets the checkout screen's startup requests and layout settle before the caller reads
        // prices.
        ShopJobsTest.idle();
        return order;
    }

    /** Starts the screen the activity asked for, and hands its result back as the platform would. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        // Only peeks at the intent, leaving it queued, so that giveBack can pop the same intent
        // later and pair it with the result.
        Intent started = shadowOf(from).peekNextStartedActivityForResult().intent;
        // Fails early if the click opened some other screen than the one the test expects.
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    static void giveBack(Activity from, Activity to) {
        // Pops the intent that open peeked at. receiveResult needs that exact intent to route the
        // result back to the request that started it.
        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        // Passes along whatever result code and intent the target set before finishing, as the
        // platform would on return.
        shadowOf(from).receiveResult(started, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        ShopJobsTest.idle();
    }

    @Test
    public void checkoutTakesAnotherAddressAndACouponAndSubmitsThem() throws Exception {
        // Receives coupon 71 first, so checkout has a usable coupon and shows its chooser row.
        shop.post("coupon/receiveCoupons?token=tk-ann-1&cid=71");
        OrderCreateActivity order = checkout("gid=102&color=Grey&size=M&num=2");
        // Two pieces at 399.00 each give 798.00.
        assertEquals("798.00", text(order, R.id.tv_ordercreate_price));
        assertTrue(await(() -> order.findViewById(R.id.ll_ordercreate_choose_coupon).getVisibility() == View.VISIBLE));

        click(order.findViewById(R.id.rl_ordercreate_addr));
        AddressActivity addresses = open(order, AddressActivity.class);
        RecyclerView rows = addresses.findViewById(R.id.recycler);
        assertTrue(await(() -> rows.getChildCount() == 2));
        // Picks the second stored address, which the submitted order must carry as address 82.
        click(rows.getChildAt(1).findViewById(R.id.ll_addr));
        giveBack(order, addresses);
        assertEquals("Ann Office", text(order, R.id.tv_name));
        // The address text joins province, city, district and street with no separator.
        assertEquals("ZhejiangHangzhouXihu9 Silk St", text(order, R.id.tv_addr));

        click(order.findViewById(R.id.ll_ordercreate_choose_coupon));
        CouponUserActivitry coupons = open(order, CouponUserActivitry.class);
        // The coupon screen's first RecyclerView in tree order holds the usable coupons.
        RecyclerView usable = views(coupons.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>()).get(0);
        assertTrue(await(() -> usable.getChildCount() == 1));
        click(usable.getChildAt(0).findViewById(R.id.tv_coupon_use));
        // Tapping use finishes the chooser right away, and its result is then handed back.
        assertTrue(coupons.isFinishing());
        giveBack(order, coupons);
        assertEquals("- ¥20.00", text(order, R.id.tv_orderdetail_couponmoney));
        // The coupon takes 20.00 off: 798.00 - 20.00 = 778.00.
        assertEquals("778.00", text(order, R.id.tv_ordercreate_price));

        click(order.findViewById(R.id.tv_ordercreate_up));
        // The server keeps prices in hundredths, so 778.00 is stored as 77800. The wait covers the
        // submit request, which answers off the main thread.
        assertTrue(await(() -> shop.post("suborder/getWaitPayPager?token=tk-ann-1").contains("\"totalPrice\":77800")));
        assertTrue(shop.post("suborder/getWaitPayPager?token=tk-ann-1").contains("\"userAddressId\":\"82\""));
        // The chosen coupon must now be listed among the user's coupons with handle=1.
        assertTrue(shop.post("coupon/mine?token=tk-ann-1&handle=1").contains("\"id\":71"));
    }

    @Test
    public void addressListShowsAnAddressWhoseCityHasNoDistrict() throws Exception {
        // a stored address whose city has no district: its third area is empty
        HomeJobsTest.db().getAsJsonArray("addresses").get(1).getAsJsonObject().addProperty("areaThree", "");
        AddressActivity addresses = Robolectric.buildActivity(AddressActivity.class).setup().get();
        RecyclerView rows = addresses.findViewById(R.id.recycler);
        assertTrue(await(() -> rows.getChildCount() == 2));
        // The empty district simply drops out of the joined text and leaves no gap: compare
        // ZhejiangHangzhouXihu9 Silk St when the district is present.
        assertEquals("ZhejiangHangzhou9 Silk St", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_addr)).getText().toString());
    }

    @Test
    public void addressEditorPicksAProvinceCityAndDistrictFromTheAsset() throws Exception {
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
        // The editor loads its area asset in the background, and the picker can only open once the
        // private isLoaded flag is set, so the test reads that flag by reflection.
        java.lang.reflect.Field loaded = EditAddressActivity.class.getDeclaredField("isLoaded");
        loaded.setAccessible(true);
        assertTrue(await(() -> loaded.getBoolean(edit)));

        click(edit.findViewById(R.id.rl_choose_city));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker dialog holds its wheels in tree order: province, city, then district.
        List<NumberPicker> wheels = views(picker.getWindow().getDecorView(), NumberPicker.class, new ArrayList<>());
        assertEquals("Shanghai", wheels.get(0).getDisplayedValues()[0]);
        // the user turns the first wheel to the second province: the city wheel follows it
        java.lang.reflect.Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        turn.invoke(wheels.get(0), 1, true);
        // The city wheel now holds the second province's cities, and Ningbo is the second of them.
        assertEquals("Ningbo", wheels.get(1).getDisplayedValues()[1]);
        // The first Button in the dialog confirms the choice, and the area text joins the chosen
        // names with no separator.
        click(views(picker.getWindow().getDecorView(), Button.class, new ArrayList<>()).get(0));
        assertEquals("ZhejiangHangzhouXihu", text(edit, R.id.tv_area));
    }

    @Test
    public void invoiceChoiceFromCheckoutSwitchesItsPanels() throws Exception {
        OrderCreateActivity order = checkout("gid=104&color=Khaki&size=32&num=1");
        assertEquals(View.VISIBLE, order.findViewById(R.id.ll_ordercreate_choose_invoice).getVisibility());
        click(order.findViewById(R.id.ll_ordercreate_choose_invoice));
        // The invoice chooser is started with a plain start rather than for a result, so it is
        // read from the started activities.
        Intent started = shadowOf(order).getNextStartedActivity();
        ChooseInvoiceActivity invoice = Robolectric.buildActivity(ChooseInvoiceActivity.class, started).setup().get();
        // Before any choice, the receiving panel shows.
        assertEquals(View.VISIBLE, invoice.findViewById(R.id.ll_recieve).getVisibility());

        // Choosing a paper invoice swaps the receiving panel for the person's extra fields.
        click(invoice.findViewById(R.id.tv_invoice_paper));
        assertEquals(View.VISIBLE, invoice.findViewById(R.id.ll_peple_more).getVisibility());
        assertEquals(View.GONE, invoice.findViewById(R.id.ll_recieve).getVisibility());
        // Choosing a unit header then replaces the person's fields with the unit's.
        click(invoice.findViewById(R.id.tv_invoice_unit));
        assertEquals(View.VISIBLE, invoice.findViewById(R.id.ll_unit_more).getVisibility());
        assertEquals(View.GONE, invoice.findViewById(R.id.ll_peple_more).getVisibility());
    }

    /** The detail screen of the first order row (all orders tab) holding this goods, opened from the row. */
    static OrderDetailActivity detailOf(String goodsName) throws Exception {
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        // Tab 0 is the all-orders list, so every seeded order can be found there whatever its
        // status.
        assertTrue(await(() -> ShopJobsTest.rowWith(ShopJobsTest.tab(list, 0), goodsName) != null));
        RecyclerView goods = ShopJobsTest.rowWith(ShopJobsTest.tab(list, 0), goodsName).findViewById(R.id.item_recycle);
        // Clicks the first goods line inside the order row, because that line is what opens the
        // detail screen.
        click(goods.getChildAt(0).findViewById(R.id.ll_orderitem_goodsinfo));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ShopJobsTest.idle();
        return detail;
    }

    @Test
    public void orderDetailOfANewOrderShowsItsNumberTimeAndAddress() throws Exception {
        // placeOrder creates a fresh order for the chinos and returns its id, which the detail's
        // order number must end with.
        String id = shop.placeOrder();
        OrderDetailActivity detail = detailOf("Cotton chinos");
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // The order number is today's date as yyyyMMdd followed by the order id.
        assertEquals(today.replace("-", "") + id, text(detail, R.id.tv_orderdetail_code));
        assertTrue(text(detail, R.id.tv_orderdetail_tiem).startsWith(today));
        assertEquals("Ann", text(detail, R.id.tv_orderdetail_name));
        assertTrue(text(detail, R.id.tv_orderdetail_addr).endsWith("1 Linen Rd"));
    }

    @Test
    public void orderDetailOpensItsInvoice() throws Exception {
        OrderDetailActivity detail = detailOf("Midi dress");
        // The seeded dress order carries an electronic invoice, which the detail screen names in
        // this text.
        assertEquals("电子发票", text(detail, R.id.tv_orderdetail_invoice));

        click(detail.findViewById(R.id.tv_orderdetail_invoice_bg));
        OrderInvoiceActivity invoice = Robolectric.buildActivity(OrderInvoiceActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // The invoice page must show the stored unit header, company name, content and the row
        // with the tax number.
        assertEquals("单位", text(invoice, R.id.tv_invoice_header));
        assertEquals("Ann Studio Ltd", text(invoice, R.id.tv_invoice_dname));
        assertEquals("商品明细", text(invoice, R.id.tv_invoice_content));
        assertEquals(View.VISIBLE, invoice.findViewById(R.id.rl_dutynum).getVisibility());
    }

    /** The detail of the seeded unpaid order (Wool knit), made a presale whose deposit is still due. */
    OrderDetailActivity depositDueDetail() throws Exception {
        // Type 1 marks the order as a presale, and a non-zero tailmoney leaves part of the price
        // still to pay, so the detail shows the deposit-due state.
        HomeJobsTest.db().getAsJsonArray("orders").get(0).getAsJsonObject().addProperty("type", 1);
        HomeJobsTest.db().getAsJsonArray("orders").get(0).getAsJsonObject().addProperty("tailmoney", 20000);
        OrderDetailActivity detail = detailOf("Wool knit");
        // Fails here, not in the caller, if the edited order does not read as awaiting its
        // deposit.
        assertEquals("待付定金", text(detail, R.id.tv_orderdetail_status));
        return detail;
    }

    @Test
    public void orderDetailCancelsAPresaleAwaitingItsDeposit() throws Exception {
        OrderDetailActivity detail = depositDueDetail();
        // btn_1 in the deposit-due state asks whether to cancel before acting.
        click(detail.findViewById(R.id.btn_1));
        assertTrue(ShopJobsTest.question() != null);
        // Confirms the question, which sends the cancel request.
        click(ShopJobsTest.question());
        assertTrue(await(() -> "取消订单成功!".equals(ShadowToast.getTextOfLatestToast())));
        // The cancelled order must be gone from the server's unpaid list.
        assertFalse(shop.post("suborder/getWaitPayPager?token=tk-ann-1").contains("Wool knit"));
    }

    @Test
    public void orderDetailCountsDownWhatIsLeftOfThePaymentWindow() throws Exception {
        // the seeded unpaid order, placed ten minutes ago: twenty of its thirty minutes are left
        HomeJobsTest.db().getAsJsonArray("orders").get(0).getAsJsonObject().addProperty("ctime", System.currentTimeMillis() - 10 * 60 * 1000L);
        OrderDetailActivity detail = detailOf("Wool knit");
        assertTrue(await(() -> text(detail, R.id.tv_oerderdetail_statustime).startsWith("剩余时间:00:19:")));
    }

    @Test
    public void orderDetailOpensThePaymentOfADeposit() throws Exception {
        OrderDetailActivity detail = depositDueDetail();
        // btn_2 opens the payment popup, which shows the deposit amount to pay.
        click(detail.findViewById(R.id.btn_2));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("¥399.00", ((TextView) pop.findViewById(R.id.tv_totalprice)).getText().toString());
    }

    /** The action buttons of an order row that show: those of its status only (each state's bar holds its own). */
    static List<String> actions(View row) {
        List<String> shown = new ArrayList<>();
        // Keeps only TextViews whose resource name starts with tv_type, a digit and an underscore,
        // and which are shown. isShown is false when the view or any ancestor is hidden, so
        // buttons in the bars of other states drop out.
        for (TextView t : views(row, TextView.class, new ArrayList<TextView>()))
            if (t.getId() != View.NO_ID && t.isShown() && row.getResources().getResourceEntryName(t.getId()).matches("tv_type\\d_.*"))
                shown.add(row.getResources().getResourceEntryName(t.getId()));
        return shown;
    }

    @Test
    public void orderRowShowsOnlyTheActionsOfItsStatus() throws Exception {
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        RecyclerView all = ShopJobsTest.tab(list, 0);
        // Waits for all three rows, since they load together and each must exist before its
        // actions are read.
        assertTrue(await(() -> ShopJobsTest.rowWith(all, "Wool knit") != null && ShopJobsTest.rowWith(all, "Linen shirt") != null
                && ShopJobsTest.rowWith(all, "Midi dress") != null));
        // Each order's actions come in tree order and belong to one state's bar only: type0 for
        // unpaid, type1 for paid, type2 for shipped.
        assertEquals("[tv_type0_sale_cencleorder, tv_type0_sale_pay]", actions(ShopJobsTest.rowWith(all, "Wool knit")).toString());
        assertEquals("[tv_type1_contact, tv_type1_returnmoney]", actions(ShopJobsTest.rowWith(all, "Midi dress")).toString());
        assertEquals("[tv_type2_logistics, tv_type2_receive]", actions(ShopJobsTest.rowWith(all, "Linen shirt")).toString());
    }

    @Test
    public void aShippedOrderOpensTheLogisticsOfItsFifteenDigitTrackingNumber() throws Exception {
        // A 15-digit number is too large for an int, so it is stored as a long to check that it
        // reaches the logistics screen whole.
        HomeJobsTest.db().getAsJsonArray("orders").get(1).getAsJsonObject().addProperty("kuaiDiNum", 773012345678901L);
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        assertTrue(await(() -> ShopJobsTest.rowWith(ShopJobsTest.tab(list, 0), "Linen shirt") != null));
        click(ShopJobsTest.rowWith(ShopJobsTest.tab(list, 0), "Linen shirt").findViewById(R.id.tv_type2_logistics));
        // The number must arrive as a string with every digit intact, not rounded and not in
        // exponent form.
        assertEquals("773012345678901", shadowOf(list).getNextStartedActivity().getStringExtra("num"));
    }

    @Test
    public void anUnpaidOrderPastItsPaymentWindowShowsNoCountdown() throws Exception {
        // the seeded unpaid order was placed long ago, so its 30 minutes to pay are over
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        RecyclerView all = ShopJobsTest.tab(list, 0);
        assertTrue(await(() -> ShopJobsTest.rowWith(all, "Wool knit") != null));
        String time = ((TextView) ShopJobsTest.rowWith(all, "Wool knit").findViewById(R.id.tv_status_time)).getText().toString();
        // Passes the shown text as the failure message, so a failing run shows what the row
        // displayed.
        assertFalse(time, time.startsWith("剩余时间"));
    }

    @Test
    public void orderAwaitingAReviewIsDeletedFromItsRow() throws Exception {
        // Confirming receipt of order 92 moves it to the awaiting-review state, whose bar holds
        // the delete action.
        shop.post("suborder/receiveSubOrder?token=tk-ann-1&id=92");
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        // askAndConfirm taps the row's delete action and confirms the question it raises.
        ShopJobsTest.askAndConfirm(list, "Linen shirt", R.id.tv_type3_deleteorder);
        assertTrue(await(() -> "删除订单成功!".equals(ShadowToast.getTextOfLatestToast())));
        // The trailing comma makes the match exact, so an order id such as 920 would not count as
        // 92.
        assertFalse(shop.post("suborder/getPager?token=tk-ann-1&size=100").contains("\"id\":92,"));
    }
}
