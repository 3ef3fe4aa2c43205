/*
 * Runs the shop's after-sale flows through their screens against the stub server. It covers return
 * and exchange requests, following and cancelling one, reapplying from the records, and a goods
 * review with photos. Before each test, sign-in is delegated to a ShopJobsTest instance, and a
 * Media provider serves two temporary photos to the image picker. Screens are chained by building
 * each next activity from the intent the previous one started. Results are checked on screen and
 * in the stub server's store, which is read by reflection. The tall h3000dp configuration lets
 * lists lay out more rows as children.
 */
package com.priteria.meneotime.ui.activity;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.pelmelin.activity.ApplyAfterSaleActivity;
import com.pelmelin.activity.BacksaleActivity;
import com.pelmelin.activity.CreateCommentActivity;
import com.pelmelin.activity.ExchangeActivity;
import com.pelmelin.activity.GoodsCommentActivity;
import com.pelmelin.activity.ServiceOrderDetailsActivity;
import com.pelmelin.activity.WaitCommentActivity;
import com.pelmelin.activity.ImageSelectActivity;
import com.pelmelin.activity.ReturnGoodsActivity;
import com.priteria.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After-sale returns and exchanges, their progress, and goods reviews with photos, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class AfterSaleJobsTest {

    /**
     * The instance is used for signIn and post; the static helpers of ShopJobsTest are called
     * directly.
     */
    private final ShopJobsTest shop = new ShopJobsTest();

    /** The device's image store: two photos on disk, as MediaStore lists them. */
    public static class Media extends ContentProvider {
        /**
         * photos is static because Robolectric creates the provider itself; signIn fills it before
         * registering the provider.
         */
        static File[] photos;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // Every query returns all photos, whatever the uri, selection or order, with ids from
            // 1 upward and DATA holding each file's path.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
            for (int i = 0; i < photos.length; i++) c.addRow(new Object[]{i + 1, photos[i].getPath()});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    @Before
    public void signIn() throws Exception {
        shop.signIn();
        // Real files with distinct contents are written, so the uploads have bytes to send.
        File dir = Files.createTempDirectory("photos").toFile();
        Media.photos = new File[]{new File(dir, "a.png"), new File(dir, "b.png")};
        for (File f : Media.photos) Files.write(f.toPath(), ("photo " + f.getName()).getBytes());
        // Registering under the MediaStore authority routes the picker's image queries to Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    @After
    public void idle() {
        ShopJobsTest.idle();
    }

    static boolean await(java.util.concurrent.Callable<Boolean> done) throws Exception {
        return ShopJobsTest.await(done);
    }

    static void click(View v) throws Exception {
        ShopJobsTest.click(v);
    }

    /** The list of one after-sale page (0 apply, 1 in progress, 2 records). */
    static RecyclerView page(BacksaleActivity sale, int position, int list) throws Exception {
        // The pages come from BacksaleActivity's private fragmentList, in page order. A page whose
        // view is not yet created yields null, which row treats as no match.
        java.lang.reflect.Field pages = BacksaleActivity.class.getDeclaredField("fragmentList");
        pages.setAccessible(true);
        Fragment f = ((java.util.List<Fragment>) pages.get(sale)).get(position);
        return f.getView() == null ? null : f.getView().findViewById(list);
    }

    /** The row of a list whose title view shows the title. */
    static View row(RecyclerView rows, int titleId, String title) {
        // Only laid-out children are searched, so a row outside the laid-out area is not found; a
        // null list gives null.
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            TextView t = rows.getChildAt(i).findViewById(titleId);
            if (t != null && title.equals(t.getText().toString())) return rows.getChildAt(i);
        }
        return null;
    }

    /**
     * The started intent must target the expected class before it is built, so a wrong navigation
     * fails here.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        android.content.Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Picks both photos of the device in the image picker the form opens, and hands them back. */
    static void pickTwoPhotos(Activity form, RecyclerView grid) throws Exception {
        // The last cell of the grid opens the picker. The request is only peeked so that it can be
        // taken later, when the result is delivered.
        click(grid.getChildAt(grid.getChildCount() - 1));
        android.content.Intent started = shadowOf(form).peekNextStartedActivityForResult().intent;
        ImageSelectActivity picker = Robolectric.buildActivity(ImageSelectActivity.class, started).setup().get();
        RecyclerView images = picker.findViewById(R.id.y_activity_imageselect_listview);
        // The picker shows three cells for the two photos, and cells 1 and 2 are the ones clicked.
        assertTrue(await(() -> images.getChildCount() == 3));
        click(images.getChildAt(1));
        click(images.getChildAt(2));
        click(picker.findViewById(R.id.y_titlebar_more));
        started = shadowOf(form).getNextStartedActivityForResult().intent;
        // The picker's result code and intent are delivered to the form as the answer to that
        // request. Once it is processed, the grid holds three items.
        shadowOf(form).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShopJobsTest.idle();
        assertEquals(3, grid.getAdapter().getItemCount());
    }

    /** Chooses the second reason of the form's reason dialog. */
    static void reason(Activity form, int button) throws Exception {
        click(form.findViewById(button));
        // The reason list is read from the latest dialog, and its second child is chosen.
        ViewGroup reasons = ShadowDialog.getLatestDialog().findViewById(R.id.y_dialog_exchangreason_layout);
        click(reasons.getChildAt(1));
    }

    @Test
    public void returnWithAReasonTwoPhotosAndANoteIsThenInProgress() throws Exception {
        BacksaleActivity sale = Robolectric.buildActivity(BacksaleActivity.class).setup().get();
        // The apply page fills asynchronously, so the goods row is awaited before its button is
        // clicked.
        assertTrue(await(() -> row(page(sale, 0, R.id.y_applysale_listview), R.id.y_item_aftersale_title, "Midi dress") != null));
        click(row(page(sale, 0, R.id.y_applysale_listview), R.id.y_item_aftersale_title, "Midi dress").findViewById(R.id.y_item_aftersale_button));
        ApplyAfterSaleActivity apply = next(sale, ApplyAfterSaleActivity.class);
        click(apply.findViewById(R.id.y_applyaftersale_return));
        ReturnGoodsActivity form = next(apply, ReturnGoodsActivity.class);

        reason(form, R.id.y_returngoods_selectreason);
        pickTwoPhotos(form, form.findViewById(R.id.y_returngoods_imagelist));
        ((EditText) form.findViewById(R.id.y_returngoods_reason_edit)).setText("Too long for me");
        click(form.findViewById(R.id.y_returngoods_button));

        assertTrue(await(() -> "申请售后成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(form.isFinishing());
        // The open requests (status 0) must carry the note and types 0 for a return. They must
        // also carry exactly two upload paths: splitting with limit -1 keeps trailing parts, so
        // two matches give three parts.
        String open = shop.post("aftersale/getPager?token=tk-ann-1&status=0");
        assertTrue(open.contains("\"annotation\":\"Too long for me\"") && open.contains("\"types\":0"));
        assertEquals(3, open.split("/files/upload", -1).length);

        // The in-progress page must then list the same goods.
        click(sale.findViewById(R.id.y_backsale_process));
        assertTrue(await(() -> row(page(sale, 1, R.id.y_saleprocess_listview), R.id.y_item_aftersale_title, "Midi dress") != null));
    }

    /** Opens the apply form of a goods from the first after-sale page (button 0 exchange, 1 return). */
    static Activity applyFor(BacksaleActivity sale, String goods, boolean exchange) throws Exception {
        assertTrue(await(() -> row(page(sale, 0, R.id.y_applysale_listview), R.id.y_item_aftersale_title, goods) != null));
        click(row(page(sale, 0, R.id.y_applysale_listview), R.id.y_item_aftersale_title, goods).findViewById(R.id.y_item_aftersale_button));
        ApplyAfterSaleActivity apply = next(sale, ApplyAfterSaleActivity.class);
        click(apply.findViewById(exchange ? R.id.y_applyaftersale_barter : R.id.y_applyaftersale_return));
        return exchange ? next(apply, ExchangeActivity.class) : next(apply, ReturnGoodsActivity.class);
    }

    @Test
    public void exchangeWithANewAddress() throws Exception {
        // Sub-order 92 is marked received on the server before the screen loads.
        shop.post("suborder/receiveSubOrder?token=tk-ann-1&id=92");
        BacksaleActivity sale = Robolectric.buildActivity(BacksaleActivity.class).setup().get();
        Activity form = applyFor(sale, "Linen shirt", true);
        // the form starts from the order's address
        assertEquals("Ann 13800000001", ((TextView) form.findViewById(R.id.y_exchange_address_head)).getText().toString());
        // The address is shown with its parts run together.
        assertEquals("ShanghaiShanghaiXuhui1 Linen Rd", ((TextView) form.findViewById(R.id.y_exchange_address_content)).getText().toString());
        reason(form, R.id.y_exchange_selectreason);

        // the address choice goes through the page host to the address list and back
        click(form.findViewById(R.id.y_exchange_address_layout));
        // The address list's result is handed to the page host first, then the host's result to
        // the form. Each request was only peeked, which keeps it available for giveBack.
        android.content.Intent page = shadowOf(form).peekNextStartedActivityForResult().intent;
        WebPageModule host = Robolectric.buildActivity(WebPageModule.class, page).setup().get();
        android.content.Intent list = shadowOf(host).peekNextStartedActivityForResult().intent;
        AddressActivity addresses = Robolectric.buildActivity(AddressActivity.class, list).setup().get();
        RecyclerView rows = addresses.findViewById(R.id.recycler);
        // The list holds two addresses, and the second row is chosen.
        assertTrue(await(() -> rows.getChildCount() == 2));
        click(rows.getChildAt(1).findViewById(R.id.ll_addr));
        OrderJobsTest.giveBack(host, addresses);
        OrderJobsTest.giveBack(form, host);
        assertEquals("ZhejiangHangzhouXihu9 Silk St", ((TextView) form.findViewById(R.id.y_exchange_address_content)).getText().toString());

        ((EditText) form.findViewById(R.id.y_exchange_reason_edit)).setText("Need a size up");
        ((EditText) form.findViewById(R.id.y_exchange_username)).setText("Ann");
        ((EditText) form.findViewById(R.id.y_exchange_userphone)).setText("13800000001");
        click(form.findViewById(R.id.y_exchange_button));
        assertTrue(await(() -> "申请售后成功".equals(ShadowToast.getTextOfLatestToast())));
        String open = shop.post("aftersale/getPager?token=tk-ann-1&status=0");
        // types 1 marks this request as an exchange, against 0 in the return test, and the new
        // address id is sent with it.
        assertTrue(open.contains("\"types\":1") && open.contains("\"userAddressId\":82") && open.contains("Need a size up"));
    }

    @Test
    public void exchangeOfOneOfTwoSendsTheLoweredQuantity() throws Exception {
        BacksaleActivity sale = Robolectric.buildActivity(BacksaleActivity.class).setup().get();
        Activity form = applyFor(sale, "Linen shirt", true);
        // The left size button lowers the quantity of a goods bought two at a time, so the stored
        // request for gid 101 carries num 1.
        click(form.findViewById(R.id.y_exchange_sizebtn_left));
        ((EditText) form.findViewById(R.id.y_exchange_reason_edit)).setText("One is enough");
        click(form.findViewById(R.id.y_exchange_button));
        assertTrue(await(() -> "申请售后成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, request(101).get("num").getAsInt());
    }

    /** The after-sale requests in the stub server's store (a reviewer's decisions are made there). */
    static JsonObject request(long gid) throws Exception {
        // Reads StubServer's private static store and its private db JSON by reflection, and
        // returns the first afterSales entry whose gid matches, or null. The returned object is
        // the one held in the store, so changing it changes the server's data.
        java.lang.reflect.Field store = StubServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Object st = store.get(null);
        java.lang.reflect.Field db = st.getClass().getDeclaredField("db");
        db.setAccessible(true);
        for (JsonElement e : ((JsonObject) db.get(st)).getAsJsonArray("afterSales"))
            if (e.getAsJsonObject().get("gid").getAsLong() == gid) return e.getAsJsonObject();
        return null;
    }

    @Test
    public void progressOpensTheServiceOrderToCancelItAndARefusedOneIsAppliedAgainFromTheRecords() throws Exception {
        // Two requests are filed straight on the server. gid 103 stays pending so it can be
        // cancelled. gid 101 is set to status 2 through its stored object, so it shows as refused
        // in the records.
        shop.post("aftersale/addAfter?token=tk-ann-1&types=0&subOrderId=93&gid=103&num=1&annotation=late&name=Ann&phone=13800000001");
        shop.post("aftersale/addAfter?token=tk-ann-1&types=0&subOrderId=92&gid=101&num=1&annotation=torn&name=Ann&phone=13800000001");
        request(101).addProperty("status", 2);
        BacksaleActivity sale = Robolectric.buildActivity(BacksaleActivity.class).setup().get();
        click(sale.findViewById(R.id.y_backsale_process));
        assertTrue(await(() -> row(page(sale, 1, R.id.y_saleprocess_listview), R.id.y_item_aftersale_title, "Midi dress") != null));
        click(row(page(sale, 1, R.id.y_saleprocess_listview), R.id.y_item_aftersale_title, "Midi dress").findViewById(R.id.y_item_aftersale_button));
        // The service order screen only starts after a server reply, so its start is awaited.
        assertTrue(await(() -> shadowOf(sale).peekNextStartedActivity() != null));
        ServiceOrderDetailsActivity service = next(sale, ServiceOrderDetailsActivity.class);
        TextView button = service.findViewById(R.id.y_serviceorderdetails_button);
        assertEquals("取消申请", button.getText().toString());
        // a refund names no address: the order's stands for it
        assertEquals("Ann 13800000001", ((TextView) service.findViewById(R.id.y_serviceorder_recei_user)).getText().toString());
        assertEquals("Ann", ((TextView) service.findViewById(R.id.y_serviceorder_username)).getText().toString());
        click(button);
        assertTrue(await(() -> "售后取消成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("售后已取消", ((TextView) service.findViewById(R.id.y_serviceorder_statustext)).getText().toString());
        // Cancelling leaves status 3 on the stored request.
        assertEquals(3, request(103).get("status").getAsInt());

        click(sale.findViewById(R.id.y_backsale_record));
        assertTrue(await(() -> row(page(sale, 2, R.id.y_salerecord_listview), R.id.y_item_aftersale_title, "Linen shirt") != null
                && row(page(sale, 2, R.id.y_salerecord_listview), R.id.y_item_aftersale_title, "Midi dress") != null));
        TextView again = row(page(sale, 2, R.id.y_salerecord_listview), R.id.y_item_aftersale_title, "Linen shirt").findViewById(R.id.y_item_aftersale_button);
        assertEquals("再次申请", again.getText().toString());
        click(again);
        assertTrue(await(() -> "重新申请售后成功。".equals(ShadowToast.getTextOfLatestToast())));
        // Reapplying puts the refused request back to status 0.
        assertEquals(0, request(101).get("status").getAsInt());
    }

    @Test
    public void reviewWithTextAndPhotosAppearsInTheGoodsReviewsAndIsRefusedWithoutText() throws Exception {
        shop.post("suborder/receiveSubOrder?token=tk-ann-1&id=92");
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        ((android.support.v4.view.ViewPager) list.findViewById(R.id.vp_order)).setCurrentItem(4);
        // Tab 4 lists the received order awaiting review, which is why sub-order 92 is marked
        // received first.
        assertTrue(await(() -> "Linen shirt".equals(ShopJobsTest.firstGoods(ShopJobsTest.tab(list, 4)))));
        click(ShopJobsTest.tab(list, 4).getChildAt(0).findViewById(R.id.tv_type3_recomment));
        WaitCommentActivity waiting = next(list, WaitCommentActivity.class);
        RecyclerView items = waiting.findViewById(R.id.waitcomment_recyclerview);
        assertTrue(await(() -> items.getChildCount() == 1));
        click(items.getChildAt(0).findViewById(R.id.waitcomment_comment));
        CreateCommentActivity review = next(waiting, CreateCommentActivity.class);
        RecyclerView goods = review.findViewById(R.id.y_createcomment_listview);
        assertTrue(await(() -> goods.getChildCount() == 1));

        // Submitting with no text is refused by a toast, and nothing about the goods reaches the
        // server's review list.
        click(review.findViewById(R.id.y_titlebar_more));
        assertEquals("您还有未填写的评价内容。", ShadowToast.getTextOfLatestToast());
        assertTrue(!shop.post("comment/pager?token=tk-ann-1&type=1&typeId=101").contains("Linen"));

        // The photos are picked into the first goods row's own grid.
        pickTwoPhotos(review, goods.getChildAt(0).findViewById(R.id.y_create_comment_imagelist));
        ((EditText) goods.getChildAt(0).findViewById(R.id.y_create_comment_edit)).setText("Linen is soft");
        click(review.findViewById(R.id.y_titlebar_more));
        assertTrue(await(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast())));

        // The goods reviews are opened through the screen's static starter for goods 101. The new
        // review must show there with both photos.
        GoodsCommentActivity.startActivity(review, "101");
        GoodsCommentActivity reviews = next(review, GoodsCommentActivity.class);
        // The first RecyclerView found under the window is taken as the review list.
        RecyclerView shown = OrderJobsTest.views(reviews.getWindow().getDecorView(), RecyclerView.class, new java.util.ArrayList<>()).get(0);
        assertTrue(await(() -> row(shown, R.id.y_goodscomment_content, "Linen is soft") != null));
        assertEquals(2, ((RecyclerView) row(shown, R.id.y_goodscomment_content, "Linen is soft").findViewById(R.id.y_goodscomment_imagelist)).getAdapter().getItemCount());
    }
}
