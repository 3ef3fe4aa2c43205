/*
 * Drives the main activity's home tab under Robolectric against the stub server, with a user that
 * has an id cached before each test so the tab requests its data. Tests build the activity and
 * poll with await, which advances the main looper's clock and also sleeps so network replies can
 * arrive, until guess-you-like and the banner have content. They then touch views and check
 * adapter counts or the next started activity. Some tests first edit the stub server's JSON store
 * through db(), so the home loads the altered data. Clicks, layouts and activity hops go through
 * GoodsJobsTest and CatalogJobsTest helpers.
 */
package com.priteria.meneotime.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelmelin.activity.WebViewActivity;
import com.priteria.baseim.BaseApplication;
import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.MsgCache;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.stubserver.StubServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab's jobs in the main shell, against the stub server. The home tab asks for its
 * data only for a user with an id (a guest sees the sign-in bar alone), so these run signed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class HomeJobsTest {
    /**
     * The activity under test, set by home() or directly by a test; guessLike() reads through it,
     * so it must be set before guessLike() is called.
     */
    private PriteriaMainActivity main;

    @Before
    public void signedInHome() throws Exception {
        // The server is started before any activity opens; tests call StubServer.start() again
        // later and use its return value as the server's base URL.
        StubServer.start();
        UserInfo user = UserInfo.getInstanceFromJson(new JSONObject("{\"id\":\"1001\",\"token\":\"tk-ann-1\",\"name\":\"Ann\"}"));
        // The cached user_info entry is where the screens read the signed-in user, and its id is
        // what makes the home tab fetch.
        MsgCache.get(BaseApplication.getInstance()).put("user_info", user);
    }

    static void await(String what, BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds: each advances the paused main looper by 25 ms so posted callbacks and
        // delayed tasks run, then sleeps 25 ms of wall time so background threads can deliver.
        // That is about 5 s of each at most, and the loop ends early once the condition holds.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
        // The condition is checked once more after the loop, so a timeout fails with the message
        // naming what never happened.
        assertTrue(what, done.getAsBoolean());
    }

    PriteriaMainActivity home() throws InterruptedException {
        // setup() takes the activity through create, start and resume before the waits begin.
        main = Robolectric.buildActivity(PriteriaMainActivity.class).setup().get();
        await("guess-you-like shown", () -> guessLike().getAdapter().getItemCount() > 0);
        // The banner is checked after guess-you-like because each comes from its own reply; the
        // toast text is read once, when this message is built.
        await("home data shown: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), () -> pages(main.findViewById(R.id.home_banner)) > 0);
        return main;
    }

    RecyclerView guessLike() {
        return main.findViewById(R.id.youlike_recyclerView);
    }

    static int pages(View pager) {
        // The banner view is a container whose first child is the pager, so a non-pager view is
        // unwrapped by one level; a pager with no adapter yet counts as 0 pages.
        ViewPager p = pager instanceof ViewPager ? (ViewPager) pager : (ViewPager) ((ViewGroup) pager).getChildAt(0);
        return p.getAdapter() == null ? 0 : p.getAdapter().getCount();
    }

    @Test
    public void homeShowsBannersNewGoodsAndGuessLikeAndLoadMoreAddsTheNextPage() throws Exception {
        // 27 more goods on the server: with the seeded 4, guess-you-like (30 a page) has a second page of one
        JsonArray goods = db().getAsJsonArray("goods");
        // Copies 1 to 27 get ids 2001 to 2027 and deep copies of the first seeded goods, so 4 + 27
        // = 31 goods exist: a first page of 30 and a second page of 1.
        for (int i = 1; i <= 27; i++) {
            JsonObject copy = goods.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", 2000 + i);
            goods.add(copy);
        }
        home();
        assertEquals(30, guessLike().getAdapter().getItemCount());
        // The seeded store is expected to yield three banner pages.
        assertEquals(3, pages(main.findViewById(R.id.home_banner)));
        // the six newest goods and the "more" cell, two a page
        assertEquals(4, pages(main.findViewById(R.id.vp_newshelves)));

        // A pull-up on the refresh layout asks for the next page, which adds the single remaining
        // item: 30 + 1 = 31.
        GoodsJobsTest.pullUp(main.findViewById(R.id.home_refreshLayout));
        await("second page", () -> guessLike().getAdapter().getItemCount() == 31);
        GoodsJobsTest.pullUp(main.findViewById(R.id.home_refreshLayout));
        // A second pull past the last page, plus a second of looper time so any late reply is
        // applied before the count is checked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await("past the last page nothing is added", () -> guessLike().getAdapter().getItemCount() == 31);
    }

    @Test
    public void aPullToRefreshRightAfterOpeningStillShowsTheHome() throws Exception {
        // Built directly rather than through home(), so the pull starts before the first load is
        // known to have finished.
        main = Robolectric.buildActivity(PriteriaMainActivity.class).setup().get();
        View layout = main.findViewById(R.id.home_refreshLayout);
        // A down, a 1500-pixel downward move and an up, sent straight to the refresh layout, start
        // a pull-to-refresh while the opening requests may still be in flight.
        layout.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        layout.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0, 1500, 0));
        layout.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 0, 1500, 0));
        await("guess-you-like shown", () -> guessLike().getAdapter().getItemCount() > 0);
    }

    @Test
    public void aGuessYouLikeTileOpensThatGoodsPage() throws Exception {
        home();
        // layout() makes the recycler lay out so view holders exist; the holder at position 1 is
        // expected to be goods 102.
        GoodsJobsTest.layout(guessLike());
        GoodsJobsTest.click(guessLike().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_youlike));
        // The tap first starts WebPageModule, which in turn starts the goods detail; each next()
        // follows the activity the previous one started.
        GoodsDetailActivity detail = (GoodsDetailActivity) GoodsJobsTest.next(GoodsJobsTest.next(main, WebPageModule.class), GoodsDetailActivity.class);
        assertEquals("102", detail.id);
    }

    @Test
    public void aWebBannerOpensWebViewActivityWithItsUrl() throws Exception {
        home();
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.home_banner)).getChildAt(0);
        // Banner index 2 is the third banner; its url is read from the store so the test follows
        // whatever the data holds.
        String url = db().getAsJsonArray("banners").get(2).getAsJsonObject().get("url").getAsString();
        // instantiateItem builds the page view for position 2, and tapping it should start the web
        // view with that url.
        GoodsJobsTest.click((View) banner.getAdapter().instantiateItem(banner, 2));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra(WebViewActivity.KEY_URL));
        // The web page is actually built from the started intent to check that its web view shows.
        Activity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertTrue(page.findViewById(R.id.y_webview_view).isShown());
    }

    @Test
    public void homeOpensTheDesignersADesignersPageAndTheOverseasGoods() throws Exception {
        // Enabled before home() so the taps below reach their listeners.
        CatalogJobsTest.enableClicks();
        home();
        GoodsJobsTest.click(main.findViewById(R.id.home_toptab_designer));
        Activity designers = GoodsJobsTest.next(main, DesignerActivity.class);
        // waitFor holds until the row text appears, since the list arrives asynchronously and
        // clickRow needs the row.
        CatalogJobsTest.waitFor(designers.findViewById(R.id.designer_recyclerview), "Cy Studio");
        CatalogJobsTest.clickRow(designers.findViewById(R.id.designer_recyclerview), "Cy Studio");
        Activity designer = GoodsJobsTest.next(designers, OriginalActivity.class);
        CatalogJobsTest.waitFor(CatalogJobsTest.content(designer), "Midi dress");

        // Back on the main activity, still alive under the designer pages, for the second top tab.
        GoodsJobsTest.click(main.findViewById(R.id.home_toptab_haitao));
        Activity overseas = GoodsJobsTest.next(main, HaitaoNewActivity.class);
        CatalogJobsTest.waitFor(CatalogJobsTest.content(overseas), "Wool knit");
    }

    @Test
    public void theHomeAdFromTheServerOpensTheDiscountList() throws Exception {
        JsonArray ads = db().getAsJsonArray("indexAds");
        // The first seeded ad is replaced by one whose image is served by the stub server and
        // whose url is type=sale, the value the tap is expected to route to the discount list.
        ads.remove(0);
        ads.add(com.google.gson.JsonParser.parseString("{\"id\": 2, \"image\": \"" + StubServer.start() + "files/ad2.png\", \"status\": 0, \"url\": \"type=sale\"}"));
        home();
        View ad = main.findViewById(R.id.iv_home_activity);
        // isShown holds only when the view and all its ancestors are visible, so this waits for
        // the ad section to appear.
        await("the ad shown", ad::isShown);
        CatalogJobsTest.enableClicks();
        GoodsJobsTest.click(ad);
        assertEquals(DiscountListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reads the private static store field of StubServer and that object's db field by reflection.
     * The JsonObject held there is returned itself, so edits made by tests change what the server
     * answers afterwards.
     */
    public static JsonObject db() throws Exception {
        java.lang.reflect.Field store = StubServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Object s = store.get(null);
        java.lang.reflect.Field db = s.getClass().getDeclaredField("db");
        db.setAccessible(true);
        return (JsonObject) db.get(s);
    }
}
