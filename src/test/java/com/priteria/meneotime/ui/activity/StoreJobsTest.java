/*
 * Exercises the store page, designer pages and the all-brands list. Each test signs in through
 * CatalogJobsTest first. store(sid) builds ShopMainActivity for one store id with type "goods".
 * CatalogJobsTest's content, waitFor, texts, clickRow and next read views, wait for text and
 * follow started activities. Some tests add records to the server data from HomeJobsTest.db()
 * before building screens. The fragment tests attach ShopGoodsFragment with goodsPage and switch
 * it to its presale list by posting ShopPresaleEvent on the default EventBus.
 */
package com.priteria.meneotime.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.priteria.meneotime.R;
import com.priteria.meneotime.contacts.ContactsActivity;
import com.priteria.meneotime.event.ShopPresaleEvent;
import com.priteria.meneotime.ui.fragment.ShopGoodsFragment;
import com.priteria.meneotime.view.BrandSidebar;
import com.priteria.meneotime.view.ShareDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.priteria.meneotime.ui.activity.CatalogJobsTest.clickRow;
import static com.priteria.meneotime.ui.activity.CatalogJobsTest.content;
import static com.priteria.meneotime.ui.activity.CatalogJobsTest.next;
import static com.priteria.meneotime.ui.activity.CatalogJobsTest.texts;
import static com.priteria.meneotime.ui.activity.CatalogJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store page's categories, filter, more-window and chat; designers; the all-brands letter bar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class StoreJobsTest {

    @Before
    public void signIn() throws Exception {
        // A fresh CatalogJobsTest instance is used only for its sign-in.
        new CatalogJobsTest().signIn();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Store ids used below are 11 ("North Store") and 13 ("Cy Studio"), as the shop-name checks
     * further down show.
     */
    static ShopMainActivity store(int sid) {
        return Robolectric.buildActivity(ShopMainActivity.class, new Intent().putExtra("sid", sid).putExtra("type", "goods")).setup().get();
    }

    @Test
    public void storeCategoryPagesShowTheStoresCategoryGoods() throws Exception {
        ShopMainActivity shop = store(11);
        shop.findViewById(R.id.shop_bottom_btn_classification).performClick();
        idle();
        // The classification button opens the store's category list; its first level must load
        // before a row can be tapped.
        waitFor(content(shop), "女装");
        clickRow(content(shop), "女装");

        PresaleClaficationSecondActivity second = next(shop, PresaleClaficationSecondActivity.class);
        waitFor(content(second), "上衣");
        // The second level lists only the tapped category's children, so a sibling category's
        // entry is absent.
        assertFalse(texts(content(second)).contains("连衣裙"));
        clickRow(content(second), "上衣");

        ShopClaficationThirdActivity third = next(second, ShopClaficationThirdActivity.class);
        waitFor(content(third), "Linen shirt");
        assertTrue(texts(content(third)).contains("Wool knit"));
        // The third level shows goods of the chosen category only; the dress from another category
        // is left out.
        assertFalse(texts(content(third)).contains("Midi dress"));
        clickRow(content(third), "Linen shirt");
        // The goods row starts its detail screen with the goods id as an int extra, 101 for the
        // shirt.
        assertEquals(101, shadowOf(third).getNextStartedActivity().getIntExtra("id", 0));
    }

    @Test
    public void storeFilterForPresaleListsTheStoresPresaleGoods() throws Exception {
        ShopMainActivity shop = store(13);
        View goods = shop.findViewById(R.id.recycler_shop_goods);
        waitFor(goods, "Midi dress");
        shop.findViewById(R.id.tv_filter_popwindow).performClick();
        idle();
        // The filter is a PopupWindow, so it is read back through the application shadow's latest
        // pop-up.
        View pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.tv_brandfilter_presale).performClick();
        idle();
        pop.findViewById(R.id.btn_brandfilter_yes).performClick();
        // Confirming presale replaces the store's goods with its presale goods, so the ordinary
        // dress disappears.
        waitFor(goods, "Silk dress (presale)");
        assertFalse(texts(goods).contains("Midi dress"));
    }

    /** Enters "." and "5" as the price bounds in the filter pop-up opened under root and confirms; gives the pop-up. */
    static PopupWindow filterFromADecimalPointToFive(View root) {
        root.findViewById(R.id.tv_filter_popwindow).performClick();
        idle();
        // The pop-up is fetched after idling, once the click has shown it.
        PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.edit_filterdetail_ptice_start)).setText(".");
        ((EditText) pop.getContentView().findViewById(R.id.edit_filterdetail_ptice_end)).setText("5");
        pop.getContentView().findViewById(R.id.btn_brandfilter_yes).performClick();
        // Returned so callers can check whether confirming closed it.
        return pop;
    }

    /** The store goods page that pages presale goods by number, on the given store page. */
    static ShopGoodsFragment goodsPage(ShopMainActivity shop) {
        ShopGoodsFragment page = new ShopGoodsFragment();
        // commitNow attaches the fragment at once, so getView is not null when the caller reads
        // it.
        shop.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    @Test
    public void storeFilterTakesAPriceBoundThatIsNotANumber() throws Exception {
        ShopMainActivity shop = store(13);
        waitFor(content(shop), "Midi dress");
        // Confirming with "." as the lower bound still closes the pop-up, on the store page
        // itself.
        assertFalse(filterFromADecimalPointToFive(content(shop)).isShowing());
        CatalogJobsTest.enableClicks();
        // The same inputs are then tried on the fragment's own filter.
        assertFalse(filterFromADecimalPointToFive(goodsPage(shop).getView()).isShowing());
    }

    @Test
    public void favouriteTapKeepsThePresaleListsPage() throws Exception {
        JsonArray goods = HomeJobsTest.db().getAsJsonArray("goods");
        JsonObject silk = null;
        // Finds goods 105 to copy; the loop below adds 20 copies with ids 901 to 920, so the store
        // has 21 goods of that kind.
        for (JsonElement g : goods) if (g.getAsJsonObject().get("id").getAsInt() == 105) silk = g.getAsJsonObject();
        for (int id = 901; id <= 920; id++) {
            JsonObject more = silk.deepCopy();
            more.addProperty("id", id);
            goods.add(more);
        }
        ShopGoodsFragment page = goodsPage(Robolectric.buildActivity(ShopMainActivity.class, new Intent().putExtra("sid", 13)).setup().get());
        EventBus.getDefault().post(new ShopPresaleEvent(true));
        RecyclerView list = page.getView().findViewById(R.id.recycler_shop_goods);
        View layout = page.getView().findViewById(R.id.shop_goods_refreshLayout);
        // Pages hold 10 rows: the first load gives 10, one pull-up gives 20, and after the
        // favourite tap the next pull-up must give the last one, 21.
        assertTrue(ShopJobsTest.await(() -> list.getAdapter().getItemCount() == 10));
        GoodsJobsTest.pullUp(layout);
        assertTrue(ShopJobsTest.await(() -> list.getAdapter().getItemCount() == 20));
        page.getView().findViewById(R.id.btn_shop_focus).performClick();
        // Lets delayed work from the favourite tap run before the next pull-up, so that pull-up is
        // checked against the page reached after the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        GoodsJobsTest.pullUp(layout);
        assertTrue(ShopJobsTest.await(() -> list.getAdapter().getItemCount() == 21));
    }

    @Test
    public void sortTabOnThePresaleListOpensTheGoodsItShows() throws Exception {
        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class, new Intent().putExtra("sid", 13)).setup().get();
        ShopGoodsFragment page = goodsPage(shop);
        EventBus.getDefault().post(new ShopPresaleEvent(true));
        waitFor(page.getView(), "Silk dress (presale)");
        // The new-goods sort tab replaces the presale list with the store's goods, among them the
        // dress.
        page.getView().findViewById(R.id.tv_newgoods).performClick();
        waitFor(page.getView(), "Midi dress");
        clickRow(page.getView().findViewById(R.id.recycler_shop_goods), "Midi dress");
        // The tapped row opens the goods it shows: the Midi dress, id 103.
        assertEquals(103, shadowOf(shop).getNextStartedActivity().getIntExtra("id", 0));
    }

    @Test
    public void moreWindowShareItemOpensTheShareSheet() throws Exception {
        ShopMainActivity shop = store(13);
        waitFor(content(shop), "Midi dress");
        shop.findViewById(R.id.iv_shop_menu).performClick();
        idle();
        // The more window is read from the activity's field, since the menu button shows it there.
        PopupWindow more = shop.shopMorePopupWindow;
        more.getContentView().findViewById(R.id.y_shopmore_share).performClick();
        idle();
        // Tapping share closes the more window before showing the share dialog.
        assertFalse(more.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void storeSearchBoxWithItsOwnWordOpensAnEmptySearch() throws Exception {
        // without a store id no hot word replaces the box's own word, which the store takes for "no query"
        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class, new Intent().putExtra("type", "goods")).setup().get();
        idle();
        shop.findViewById(R.id.edit_shop_search).performClick();
        Intent search = shadowOf(shop).getNextStartedActivity();
        assertEquals(TabSearchCommonActivity.class.getName(), search.getComponent().getClassName());
        // The extra key is used as spelled, and it carries an empty string rather than the box's
        // own word.
        assertEquals("", search.getStringExtra("serachStr"));
    }

    @Test
    public void returningToTheFirstStorePageGivesBackItsShop() throws Exception {
        // The controller is kept so the first store page can be paused and resumed after a second
        // store opens.
        ActivityController<ShopMainActivity> first = Robolectric.buildActivity(ShopMainActivity.class, new Intent().putExtra("sid", 11).putExtra("type", "goods")).setup();
        assertTrue(ShopJobsTest.await(() -> "North Store".equals(ShopMainActivity.getShop().getShopName())));
        store(13);
        // The shop returned by the static getShop follows whichever store page loaded last.
        assertTrue(ShopJobsTest.await(() -> "Cy Studio".equals(ShopMainActivity.getShop().getShopName())));

        // Resuming the first page puts store 11 and its shop back into the statics.
        first.pause().resume();
        assertEquals(11, ShopMainActivity.getShopId());
        assertEquals("North Store", ShopMainActivity.getShop().getShopName());
    }

    @Test
    public void chatButtonStartsTheCustomerServiceChat() throws Exception {
        ShopMainActivity shop = store(13);
        shop.findViewById(R.id.shop_bottom_btn_customer).performClick();
        // the customer-service SDK is a stand-in that only says it is not available
        assertEquals("客服暂不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void designerPageListsDesignersAndOpensOneWithItsGoods() throws Exception {
        DesignerActivity designers = Robolectric.buildActivity(DesignerActivity.class).setup().get();
        waitFor(content(designers), "Cy Studio");
        // The designer list leaves out "Linea", so only designer shops are listed.
        assertFalse(texts(designers.findViewById(R.id.designer_recyclerview)).contains("Linea"));
        clickRow(designers.findViewById(R.id.designer_recyclerview), "Cy Studio");

        OriginalActivity one = next(designers, OriginalActivity.class);
        waitFor(content(one), "Midi dress");
        // A designer's page shows its own name and its goods, not another store's shirt.
        assertTrue(texts(content(one)).contains("Cy Studio"));
        assertFalse(texts(content(one)).contains("Linen shirt"));

        designers.findViewById(R.id.designer_all).performClick();
        idle();
        // designer_all opens the contacts-style list of all designers.
        ContactsActivity all = next(designers, ContactsActivity.class);
        waitFor(content(all), "Cy Studio");
        // The all-designers list also leaves out ordinary stores such as "North Store".
        assertFalse(texts(content(all)).contains("North Store"));
    }

    @Test
    public void designerSearchOpensTheDesignerOfTheTappedResult() throws Exception {
        // Copies the shop at index 2, with id 14 and a new name, so the search has a second
        // designer to tell apart from "Cy Studio".
        JsonObject other = HomeJobsTest.db().getAsJsonArray("shops").get(2).getAsJsonObject().deepCopy();
        other.addProperty("id", 14);
        other.addProperty("name", "Ada Atelier");
        HomeJobsTest.db().getAsJsonArray("shops").add(other);
        DesignerActivity designers = Robolectric.buildActivity(DesignerActivity.class).setup().get();
        designers.findViewById(R.id.designer_all).performClick();
        idle();
        ContactsActivity all = next(designers, ContactsActivity.class);
        waitFor(content(all), "Ada Atelier");

        ((EditText) all.findViewById(R.id.et_search)).setText("Cy");
        // The list filters on the typed text once the looper runs.
        idle();
        ListView list = all.findViewById(R.id.list);
        list.performItemClick(null, 1, 0); // the first row, under the list's header
        // The started designer screen gets its id as a string, "13" for Cy Studio.
        assertEquals("13", shadowOf(all).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void allBrandsLetterBarJumpsToTheLetter() throws Exception {
        AllBrandListActivity brands = Robolectric.buildActivity(AllBrandListActivity.class).setup().get();
        waitFor(content(brands), "North Store");
        ListView list = brands.findViewById(R.id.list);
        BrandSidebar bar = brands.findViewById(R.id.sidebar);
        float cell = bar.getHeight() / 28f; // "↑", A to Z, "#"
        long now = SystemClock.uptimeMillis();
        // N is the 14th letter and cell 0 is "↑", so N is cell 14 and its centre lies at 14.5
        // cells down. x = 5 keeps the touch inside the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, cell * 14.5f, 0)); // N
        idle();
        // The touched letter selects the list position of the first brand under it, here "North
        // Store".
        assertEquals("North Store", ((com.priteria.baseim.model.UserInfo) list.getItemAtPosition(list.getSelectedItemPosition())).getName());
    }
}
