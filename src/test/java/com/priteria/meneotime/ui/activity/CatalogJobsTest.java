/*
 * Drives the catalogue screens (category levels, brand lists and tiles, an overseas list, team
 * coupons and a store page) in Robolectric against the stub server, signed in as user 1001 before
 * each test. Each test builds a screen and polls the main looper until the expected text is shown.
 * It then clicks a row or view and uses next() to build the following screen from the intent that
 * was started, so one flow walks from screen to screen. The helpers are static and GoodsJobsTest
 * reuses them, among them addGoods and enableClicks. Some tests add goods or orders to the stub
 * server's db before the first screen is built, so the lists must pick them up.
 */
package com.priteria.meneotime.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.priteria.baseim.BaseApplication;
import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.MsgCache;
import com.pelmelin.ui.loginreigster.LoginRegisterActivity;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.ui.fragment.ClassificationFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The catalogue jobs: categories, brands and a store page, against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class CatalogJobsTest {

    @Before
    public void signIn() throws Exception {
        // The seeding call runs first, then user 1001 is stored under "user_info" and the click
        // flag is reset, so every test starts signed in with clicks enabled.
        com.pelmelin.activity.FashionFeedJobsTest.seeded();
        UserInfo user = UserInfo.getInstanceFromJson(new JSONObject("{\"id\":\"1001\",\"token\":\"tk-ann-1\",\"name\":\"Ann\"}"));
        MsgCache.get(BaseApplication.getInstance()).put("user_info", user);
        enableClicks();
    }

    /** ButterKnife's click debounce is a static flag that a click of an earlier test may have left off: set it back. */
    public static void enableClicks() throws Exception {
        // getDeclaredField with setAccessible reaches the field whatever its visibility, and
        // setBoolean takes a null receiver because the field is static, so the reset holds for
        // every listener in the process.
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper on (its clock too: the screens post delayed loads) until the view shows the text. */
    static void waitFor(View root, String text) throws InterruptedException {
        // Each round sleeps 30 ms of real time so work on other threads can finish, then advances
        // the looper clock by 100 ms so delayed posts run; after 100 rounds (about 3 s real, 10 s
        // of looper time) it stops and the assert decides.
        for (int i = 0; i < 100 && !texts(root).contains(text); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The failure message lists every visible text, so a mismatch shows what the screen held
        // instead.
        assertTrue(text + " not in " + texts(root), texts(root).contains(text));
    }

    /**
     * Polls the latest toast until it equals the text, up to 100 rounds of 30 ms; unlike waitFor
     * it only runs work already due and never moves the looper clock forward.
     */
    static void waitForToast(String text) throws InterruptedException {
        // Idling once before the loop lets a toast that is already posted match without any sleep.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 100 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Collects texts depth-first in tree order, only from TextViews (EditText included) that are
     * shown, meaning they and every ancestor are visible and attached; a leaf that is not a
     * TextView gives an empty list.
     */
    static List<String> texts(View v) {
        List<String> l = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) l.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return l;
    }

    /** Clicks the list row (a child of a RecyclerView or ListView) that shows the text. */
    static void clickRow(View v, String text) {
        // Fails the test when no list row holds the text; idling afterwards runs whatever the
        // click posted.
        assertTrue("no row " + text, findRow(v, text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth-first and clicks the first child of a RecyclerView or AbsListView whose
     * visible texts include the text, returning true at once; a match inside any other container
     * is not clicked there but searched further down.
     */
    static boolean findRow(View v, String text) {
        if (!(v instanceof ViewGroup)) return false;
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if ((g instanceof android.support.v7.widget.RecyclerView || g instanceof AbsListView) && texts(c).contains(text)) {
                // A ListView row goes through performItemClick so the list's item click listener
                // fires with the row's adapter position; a RecyclerView has no item listener, so
                // its row view is clicked directly.
                if (g instanceof AbsListView) {
                    AbsListView list = (AbsListView) g;
                    list.performItemClick(c, list.getPositionForView(c), c.getId());
                } else {
                    c.performClick();
                }
                return true;
            }
            if (findRow(c, text)) return true;
        }
        return false;
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the started intent, so a later call sees the next start,
        // not this one.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        // Building from the captured intent hands its extras to the new screen; setup() takes it
        // through create, start and resume, and the idle after it runs what the screen posted.
        T a = Robolectric.buildActivity(type, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** The main screen's classification tab (categories and brands), in a bare host. */
    static FragmentActivity classificationTab() {
        // A plain FragmentActivity hosts the tab alone; commitNow attaches the fragment
        // synchronously, so its views exist when the host is returned.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ClassificationFragment()).commitNow();
        return host;
    }

    static View content(Activity a) {
        return a.findViewById(android.R.id.content);
    }

    /** Adds a goods to the stub server's store (new data the lists must find as the seed's). */
    static void addGoods(int id, String title, int category, int price, int showPrice, long ctime) throws Exception {
        // The new entry is a deep copy of the first seeded goods, so it keeps every other field of
        // the seed while the seed entry itself stays untouched; tests call this before building
        // the screen that lists it.
        com.google.gson.JsonObject g = HomeJobsTest.db().getAsJsonArray("goods").get(0).getAsJsonObject().deepCopy();
        g.addProperty("id", id);
        g.addProperty("title", title);
        g.addProperty("category", category);
        g.addProperty("price", price);
        // Together with price this sets the discount: price 10000 with showPrice 20000 is the
        // half-off tee in GoodsJobsTest, 18000 with 20000 the tenth-off one.
        g.addProperty("hasShowPrice", showPrice);
        g.addProperty("ctime", ctime);
        HomeJobsTest.db().getAsJsonArray("goods").add(g);
    }

    @Test
    public void categoriesThreeLevelsDownToGoods() throws Exception {
        // a new knit: the second level "上衣" (tops) lists its own goods (shirts and knits), none of the other second levels
        addGoods(3001, "Cashmere knit", 112, 9900, 9900, System.currentTimeMillis());
        FragmentActivity host = classificationTab();
        waitFor(content(host), "女装");
        clickRow(content(host), "女装");

        // Each level is reached only through the intent the previous screen started, so a broken
        // hand-over of the chosen category fails here.
        ClaficationSecondActivity second = next(host, ClaficationSecondActivity.class);
        waitFor(content(second), "上衣");
        clickRow(content(second), "上衣");

        ClaficationThirdActivity third = next(second, ClaficationThirdActivity.class);
        waitFor(content(third), "Cashmere knit");
        android.support.v7.widget.RecyclerView goods = third.findViewById(R.id.recycler);
        // The message names the three goods expected under tops: the added knit and two seeded
        // ones.
        assertEquals("Cashmere knit, Wool knit, Linen shirt", 3, goods.getAdapter().getItemCount());

        clickRow(content(third), "Cashmere knit");
        // The goods tile starts WebPageModule with the goods id as an int extra, here the 3001
        // given to addGoods.
        Intent page = shadowOf(third).getNextStartedActivity();
        assertEquals("com.priteria.meneotime.WebPageModule", page.getComponent().getClassName());
        assertEquals(3001, page.getIntExtra("id", 0));
    }

    @Test
    public void aGuestWhoSignsInFromTheCategoriesBannerComesBackToTheList() throws Exception {
        // Removing the cached user before the main screen is built makes it start as a guest.
        MsgCache.get(BaseApplication.getInstance()).remove("user_info");
        PriteriaMainActivity main = Robolectric.buildActivity(PriteriaMainActivity.class).setup().get();
        main.findViewById(R.id.main_bottom_btn_classification).performClick();
        // After the bottom button switches tabs, the tab is found among the fragments by type, and
        // its view is kept for the rest of the test.
        View tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ClassificationFragment).findFirst().get().getView();
        View banner = tab.findViewById(R.id.ll_guidelogin);
        MainShellJobsTest.await("sign-in banner", banner::isShown);
        // As a guest the tab shows the sign-in banner and none of the categories.
        assertFalse(texts(tab).contains("女装"));

        tab.findViewById(R.id.guidelogin_button).performClick();
        LoginRegisterActivity login = next(main, LoginRegisterActivity.class);
        login.findViewById(R.id.loginreigster_switchbutton).performClick();
        ((EditText) login.findViewById(R.id.loginregister_username)).setText("13800000001");
        ((EditText) login.findViewById(R.id.loginregister_password)).setText("123456");
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.loginregister_button_t).performClick();
        // The login screen finishing marks success; the same tab view, still alive under it, must
        // then load the categories and hide the banner.
        MainShellJobsTest.await("signed in", login::isFinishing);
        waitFor(tab, "女装");
        assertFalse(banner.isShown());
    }

    @Test
    public void overseasPageListsOverseasGoods() throws Exception {
        HaitaoNewActivity overseas = Robolectric.buildActivity(HaitaoNewActivity.class).setup().get();
        waitFor(content(overseas), "Wool knit");
        // Wool knit shown but Linen shirt absent shows the page lists only its own goods.
        assertFalse(texts(content(overseas)).contains("Linen shirt"));
        // findViewById returns the first ll_youlike in the tree, so this clicks the first tile,
        // whose start must carry id 102.
        overseas.findViewById(R.id.ll_youlike).performClick();
        assertEquals(102, shadowOf(overseas).getNextStartedActivity().getIntExtra("id", 0));
    }

    @Test
    public void brandListToBrandGoods() throws Exception {
        FragmentActivity host = classificationTab();
        ((ViewPager) host.findViewById(R.id.vp_classification)).setCurrentItem(1);
        // The ViewPager's second page holds the brands; polling the pager waits until its "品牌"
        // text is shown.
        waitFor(host.findViewById(R.id.vp_classification), "品牌");
        host.findViewById(R.id.tv_allbrand).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AllBrandListActivity brands = next(host, AllBrandListActivity.class);
        waitFor(content(brands), "Linea");
        clickRow(content(brands), "Linea");

        // The brand row opens the brand's goods list, which must start sorted newest first.
        Activity goods = next(brands, ClaficationDetailListActivity.class);
        // newest first, as the list starts (its "newest" tab)
        GoodsJobsTest.await("newest first", () -> "Cotton chinos".equals(GoodsJobsTest.first(goods)));

        // the price tab sorts the brand's goods, dearest first
        goods.findViewById(R.id.ll_presalegoods_price).performClick();
        // The same list after the price tab, polled by GoodsJobsTest.await, which idles without
        // moving the clock.
        GoodsJobsTest.await("dearest first", () -> "Midi dress".equals(GoodsJobsTest.first(goods)));
    }

    /** Clicks the tile showing the text in one of the brand tab's grids (nested in the tab's rows). */
    static boolean clickTile(View v, String text) {
        // Only rows inside a recycler_homebrand grid are tried, so the same text elsewhere in the
        // tab is never clicked; other views are searched depth-first and a leaf gives false.
        if (v.getId() == R.id.recycler_homebrand) return findRow(v, text);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickTile(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void brandTabTilesOpenABrandsGoodsOrAStore() throws Exception {
        FragmentActivity host = classificationTab();
        View tab = host.findViewById(R.id.vp_classification);
        ((ViewPager) tab).setCurrentItem(1);
        waitFor(tab, "Cy Studio");
        assertTrue(clickTile(tab, "Linea"));
        Intent brand = shadowOf(host).getNextStartedActivity();
        assertEquals(ClaficationDetailListActivity.class.getName(), brand.getComponent().getClassName());
        // The Linea tile opens the brand goods list with brandId 12.
        assertEquals(12, brand.getIntExtra("brandId", 0));

        // The first tile click left the debounce flag off, so it is reset before the second click,
        // which would otherwise be dropped.
        enableClicks();
        assertTrue(clickTile(tab, "Cy Studio"));
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals(ShopMainActivity.class.getName(), store.getComponent().getClassName());
        // The Cy Studio tile opens a store page instead, with sid 13.
        assertEquals(13, store.getIntExtra("sid", 0));
    }

    @Test
    public void brandGoodsSalesTabPutsTheMostSoldFirst() throws Exception {
        // a paid order of three Wool knits: more sold than the seeded orders' two Linen shirts and one Midi dress
        com.google.gson.JsonObject order = com.google.gson.JsonParser.parseString("{\"id\": 3201, \"uid\": 1002, \"sid\": 11, \"status\": 1, \"type\": 0,"
                + " \"goods\": [{\"gid\": 102, \"goodsName\": \"Wool knit\", \"color\": \"Grey\", \"size\": \"M\", \"num\": 3, \"price\": 39900}]}").getAsJsonObject();
        // The order goes into the server's orders before the list is built, so the sales sort
        // counts its three units.
        HomeJobsTest.db().getAsJsonArray("orders").add(order);
        // as BrandFragment opens a brand's goods
        Intent brand = new Intent().putExtra("fromType", 2).putExtra("brandId", 12).putExtra("title", "Brand");
        // fromType 2 with brandId 12 are the same extras GoodsJobsTest's favourite test uses to
        // open brand 12's goods.
        ClaficationDetailListActivity list = Robolectric.buildActivity(ClaficationDetailListActivity.class, brand).setup().get();
        GoodsJobsTest.await("newest first", () -> "Cotton chinos".equals(GoodsJobsTest.first(list)));
        // The list already shows newest first, so Wool knit moving to the top comes from the sales
        // sort.
        GoodsJobsTest.click(list.findViewById(R.id.tv_sort_salenum));
        GoodsJobsTest.await("most sold first", () -> "Wool knit".equals(GoodsJobsTest.first(list)));
    }

    @Test
    public void teamCouponsAreReceivedOnce() throws Exception {
        BrandCollectionActivity coupons = Robolectric.buildActivity(BrandCollectionActivity.class).setup().get();
        waitFor(content(coupons), "50");
        TextView pick = coupons.findViewById(R.id.tv_pick);
        assertTrue(pick.isEnabled());
        pick.performClick();
        waitForToast("领取成功");
        // A successful pick disables the button on the same screen.
        assertFalse(pick.isEnabled());

        // A second, fresh instance must show 已领取 with a disabled button, so the received state
        // does not come from the first screen's views.
        TextView again = Robolectric.buildActivity(BrandCollectionActivity.class).setup().get().findViewById(R.id.tv_pick);
        waitFor(again, "已领取");
        assertFalse(again.isEnabled());
    }

    @Test
    public void storePageShowsItsGoods() throws Exception {
        // The store is chosen by the int extra sid 13, with type "goods".
        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class,
                new Intent().putExtra("sid", 13).putExtra("type", "goods")).setup().get();
        waitFor(content(shop), "Midi dress");
        // Linen shirt missing shows the page lists only this store's goods.
        assertFalse(texts(content(shop)).contains("Linen shirt"));

        // the search field holds the store's hot word, and the search screen shows it as its hint
        waitFor(shop.findViewById(R.id.edit_shop_search), "Midi dress");
        shop.findViewById(R.id.edit_shop_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TabSearchCommonActivity search = next(shop, TabSearchCommonActivity.class);
        assertEquals("Midi dress", ((TextView) search.findViewById(R.id.edit_search)).getHint().toString());

        // the more-window's store item opens the store's page
        shop.findViewById(R.id.iv_shop_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The popup is read through the activity's field, which must hold a showing window after
        // the menu click.
        assertTrue(shop.shopMorePopupWindow.isShowing());
        shop.shopMorePopupWindow.getContentView().findViewById(R.id.y_shopmore_shop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(shop).getNextStartedActivity();
        // The store item passes the store id on as the String "13", though it came in as the int
        // sid.
        assertEquals(Constant.INTENT_BRAND_STOREINDEX, page.getStringExtra("startUrl"));
        assertEquals("13", page.getStringExtra("id"));
    }
}
