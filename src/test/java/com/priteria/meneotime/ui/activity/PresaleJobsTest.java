/*
 * Drives the presale screens (goods list, paging, reminders, categories, brands, calendar) and the
 * magazine fragment against the stub server with Robolectric. Before each test the shared seed
 * data is loaded, the presale goods 105 is moved to run from today for a week, and a user is
 * stored in MsgCache as signed in. Tests then wait for list text with the CatalogJobsTest helpers,
 * click through, and check the intents the screens start. One test swaps a server route for a
 * wrapper that records request positions and fails once, and puts the real route back in finally.
 */
package com.priteria.meneotime.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.priteria.baseim.BaseApplication;
import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.MsgCache;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.ui.fragment.BookFragment;
import com.priteria.stubserver.StubServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static com.priteria.meneotime.ui.activity.CatalogJobsTest.clickRow;
import static com.priteria.meneotime.ui.activity.CatalogJobsTest.content;
import static com.priteria.meneotime.ui.activity.CatalogJobsTest.next;
import static com.priteria.meneotime.ui.activity.CatalogJobsTest.texts;
import static com.priteria.meneotime.ui.activity.CatalogJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The presale jobs (goods, reminders, categories, brands, calendar) and the magazine tab, against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PresaleJobsTest {

    /**
     * The name of seeded goods 105 as every presale list shows it.
     */
    static final String SILK = "Silk dress (presale)";
    /**
     * Today as dd/MM, the form in which the calendar labels its days.
     */
    String today;

    @Before
    public void signIn() throws Exception {
        com.pelmelin.activity.FashionFeedJobsTest.seeded();
        // the seeded presale starts today, so it is running and falls on the calendar's first month
        Calendar c = Calendar.getInstance();
        // Read before the loop moves c forward by a week, so it still names today.
        today = new SimpleDateFormat("dd/MM").format(c.getTime());
        for (com.google.gson.JsonElement g : HomeJobsTest.db().getAsJsonArray("goods")) {
            if (g.getAsJsonObject().get("id").getAsInt() != 105) continue;
            // The start is today at midnight, so the presale is already running and falls in the
            // calendar's first month.
            g.getAsJsonObject().addProperty("startTime", new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(c.getTime()));
            // Moves the shared calendar on 7 days to get the end time.
            c.add(Calendar.DAY_OF_MONTH, 7);
            g.getAsJsonObject().addProperty("endTime", new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(c.getTime()));
        }
        UserInfo user = UserInfo.getInstanceFromJson(new JSONObject("{\"id\":\"1001\",\"token\":\"tk-ann-1\",\"name\":\"Ann\"}"));
        // Stores Ann as the signed-in user, so requests carry her token.
        MsgCache.get(BaseApplication.getInstance()).put("user_info", user);
        CatalogJobsTest.enableClicks();
    }

    /**
     * Clicks, then runs the main looper so that work posted by the click is done before the next
     * step.
     */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static PresaleMainActivity presale() {
        return Robolectric.buildActivity(PresaleMainActivity.class).setup().get();
    }

    @Test
    public void presaleTabShowsBannerAndGoods() throws Exception {
        PresaleMainActivity presale = presale();
        waitFor(presale.findViewById(R.id.recycler_presale_goods), SILK);
        waitFor(presale.findViewById(R.id.recycler_presale_calendar), SILK);
        ViewPager banner = (ViewPager) ((android.view.ViewGroup) presale.findViewById(R.id.presale_goods_banner)).getChildAt(0);
        assertEquals(1, banner.getAdapter().getCount());

        click(presale.findViewById(R.id.recycler_presale_goods).findViewById(R.id.ll_presale_goods));
        Intent page = shadowOf(presale).getNextStartedActivity();
        assertEquals(Constant.INTENT_GOODS_ADVANCE, page.getStringExtra("startUrl"));
        assertEquals(105, page.getIntExtra("id", 0));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        String path = "advanceGoods/getAdvanceGoodsList";
        // The real handler is taken from the stub server's private route map, so the wrapper can
        // pass calls through to it and the finally block can restore it.
        java.lang.reflect.Field routes = StubServer.class.getDeclaredField("ROUTES");
        routes.setAccessible(true);
        StubServer.Api real = ((java.util.Map<String, StubServer.Api>) routes.get(null)).get(path);
        // Requests are recorded on server threads and read on the test thread, so the list must be
        // safe to use from both.
        List<Integer> asked = new java.util.concurrent.CopyOnWriteArrayList<>();
        // the goods tab's second page meets a broken answer
        StubServer.on(path, q -> {
            if (q.params.containsKey("sort")) asked.add(q.num("position", 0));
            return asked.size() == 2 ? "busy" : real.call(q);
        });
        try {
            PresaleMainActivity presale = presale();
            waitFor(presale.findViewById(R.id.recycler_presale_goods), SILK);
            View layout = presale.findViewById(R.id.refreshlayout_presale_goods);
            GoodsJobsTest.pullUp(layout);
            // Waits for the wait dialog of the failing load-more to close, for up to 100 rounds of
            // 30 ms.
            for (int i = 0; i < 100 && ShadowDialog.getLatestDialog().isShowing(); i++) {
                Thread.sleep(30);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Advances the looper clock 2 seconds so that the refresh layout finishes its failed
            // load before it is pulled again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            GoodsJobsTest.pullUp(layout);
            for (int i = 0; i < 100 && asked.size() < 3; i++) Thread.sleep(30);
            // The retry asks for position 1 again: after the failure the page counter did not move
            // on.
            assertEquals("[0, 1, 1]", asked.toString());
        } finally {
            // Restores the real route even when an assertion fails, so later tests see normal
            // answers.
            StubServer.on(path, real);
        }
    }

    @Test
    public void reminderIsSetAndCancelled() throws Exception {
        // The first page's calendar strip is kept and clicked again later, even after fresh pages
        // are built.
        View strip = presale().findViewById(R.id.recycler_presale_calendar);
        waitFor(strip, "加入提醒");
        click(strip.findViewById(R.id.tv_presalegoods_calendar_remind));
        waitFor(strip, "已加入提醒");

        // a fresh presale page reads it from the server
        waitFor(presale().findViewById(R.id.recycler_presale_calendar), "已加入提醒");

        // Clicking the same control again cancels the reminder, and both this strip and a fresh
        // page go back to offering it.
        click(strip.findViewById(R.id.tv_presalegoods_calendar_remind));
        waitFor(strip, "加入提醒");
        waitFor(presale().findViewById(R.id.recycler_presale_calendar), "加入提醒");
    }

    @Test
    public void presaleCategoriesDownToGoods() throws Exception {
        PresaleMainActivity presale = presale();
        click(presale.findViewById(R.id.presale_bottom_rl_clasfication));
        View list = presale.findViewById(R.id.clafication_recyclerView);
        waitFor(list, "女装");
        // Only categories that have presale goods are listed, so the seeded men's category must be
        // absent.
        assertFalse(texts(list).contains("男装"));
        clickRow(list, "女装");

        PresaleClaficationSecondActivity second = next(presale, PresaleClaficationSecondActivity.class);
        waitFor(content(second), "连衣裙");
        assertFalse(texts(content(second)).contains("上衣"));
        clickRow(content(second), "连衣裙");

        PresaleClaficationThirdActivity third = next(second, PresaleClaficationThirdActivity.class);
        waitFor(content(third), SILK);
        clickRow(content(third), SILK);
        // The third level lists the goods itself, and a tap opens the goods page with id 105.
        assertEquals(105, shadowOf(third).getNextStartedActivity().getIntExtra("id", 0));
    }

    @Test
    public void presaleBrandOpensItsStore() throws Exception {
        PresaleMainActivity presale = presale();
        click(presale.findViewById(R.id.presale_bottom_rl_brand));
        waitFor(content(presale), "Cy Studio");
        // Only brands with presale goods are listed. Tapping one opens its store with store id 13.
        assertFalse(texts(content(presale)).contains("North Store"));
        clickRow(content(presale), "Cy Studio");

        ShopMainActivity shop = next(presale, ShopMainActivity.class);
        assertEquals(13, shop.getIntent().getIntExtra("sid", 0));
        waitFor(content(shop), "Midi dress");
    }

    @Test
    public void calendarShowsTheDayGoodsAndReminders() throws Exception {
        PresaleMainActivity presale = presale();
        click(presale.findViewById(R.id.iv_presale_goods_calendar));
        PresaleCalendarActivity calendar = next(presale, PresaleCalendarActivity.class);
        View month = calendar.findViewById(R.id.vp_calendar);
        // The first month page must show today's day label and the goods that start today.
        waitFor(month, today);
        waitFor(month, SILK);

        waitFor(month, "加入提醒");
        click(month.findViewById(R.id.y_item_presale_calendar_remind));
        waitFor(month, "已加入提醒");
        // A reminder set in the calendar also shows on a fresh presale page, since both read it
        // from the server.
        waitFor(presale().findViewById(R.id.recycler_presale_calendar), "已加入提醒");

        clickRow(month, SILK);
        assertEquals(105, shadowOf(calendar).getNextStartedActivity().getIntExtra("id", 0));
    }

    @Test
    public void magazineTabShowsZonesAndArticles() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The magazine fragment is hosted in a plain FragmentActivity and committed at once, so
        // its views exist before the waits begin.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BookFragment()).commitNow();
        waitFor(content(host), "指南");
        waitFor(content(host), "Linen is back");
        clickRow(content(host), "Linen is back");

        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(Constant.INTENT_FASHION_INFO, page.getStringExtra("startUrl"));
        WebPageModule module = Robolectric.buildActivity(WebPageModule.class, page).setup().get();
        // WebPageModule puts its WebView as the first child of its content view, and the article's
        // id must appear in the URL it loads.
        WebView web = (WebView) ((android.view.ViewGroup) content(module)).getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("id=211"));
    }
}
