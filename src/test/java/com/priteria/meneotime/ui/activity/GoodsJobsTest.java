/*
 * Exercises goods screens (the discount list, brand goods, the recommend and new-arrival lists and
 * the goods page) in Robolectric against the stub server, signed in as user 1001. Tests build a
 * screen and poll with await until its RecyclerView holds the expected rows or first title. They
 * then click, sort, filter or pull up, and poll again. next() builds the following screen from the
 * started intent, and views are measured and laid out by hand at 1080 by 1920 before view holders
 * are read. favourites reads the server's count directly over HTTP, so a test can check a change
 * on the server, not only on the screen.
 */
package com.priteria.meneotime.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.priteria.baseim.BaseApplication;
import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.MsgCache;
import com.makeramen.roundedimageview.RoundedImageView;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.stubserver.StubServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods jobs through the app's own screens, against the stub server, signed in. */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {

    @Before
    public void signIn() throws Exception {
        // Unlike CatalogJobsTest's setup this does not reset the click flag; tests that need it
        // call CatalogJobsTest.enableClicks themselves.
        com.pelmelin.activity.FashionFeedJobsTest.seeded();
        UserInfo user = UserInfo.getInstanceFromJson(new JSONObject("{\"id\":\"1001\",\"token\":\"tk-ann-1\",\"name\":\"Ann\"}"));
        MsgCache.get(BaseApplication.getInstance()).put("user_info", user);
    }

    /**
     * Polls up to 200 rounds, each running due looper work and sleeping 25 ms, about 5 s in all;
     * it never advances the looper clock, then fails with the given label.
     */
    static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(what, done.getAsBoolean());
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int rows(Activity a, int id) {
        RecyclerView r = a.findViewById(id);
        // A null adapter counts as 0 rows, so polling can start before the list is set up.
        return r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    @Test
    public void discountListShowsGoodsAndATileOpensTheGoodsPage() throws Exception {
        DiscountListActivity list = Robolectric.buildActivity(DiscountListActivity.class, new Intent()).setup().get();
        await("discount goods shown", () -> rows(list, R.id.recycler_clasifation) > 0);
        click(item(list, R.id.recycler_clasifation, 0).findViewById(R.id.ll_youlike));
        // The tile first starts WebPageModule, which in turn starts the goods page, so next is
        // chained twice.
        GoodsDetailActivity detail = (GoodsDetailActivity) next(next(list, WebPageModule.class), GoodsDetailActivity.class);
        // The banner's first child is taken as its ViewPager, which must end up with one cover.
        ViewPager covers = (ViewPager) ((ViewGroup) detail.findViewById(R.id.banner_goods_detail)).getChildAt(0);
        await("covers shown", () -> covers.getAdapter() != null && covers.getAdapter().getCount() == 1);
        await("SKUs shown", () -> rows(detail, R.id.recycler_goodsdetail) == 2);
        // Clicking the second SKU row must move the mark: it gets a border and the first row has
        // none.
        click(item(detail, R.id.recycler_goodsdetail, 1));
        RoundedImageView first = item(detail, R.id.recycler_goodsdetail, 0).findViewById(R.id.img_selectsku);
        RoundedImageView second = item(detail, R.id.recycler_goodsdetail, 1).findViewById(R.id.img_selectsku);
        assertTrue("the chosen SKU is marked", second.getBorderWidth() > 0 && first.getBorderWidth() == 0);
    }

    /** The title of a goods list's first tile ("" while the list is empty). */
    static String first(Activity a) {
        RecyclerView r = a.findViewById(R.id.recycler_clasifation);
        if (r.getAdapter() == null || r.getAdapter().getItemCount() == 0) return "";
        // Laying the list out first gives its first row a holder; findViewHolderForAdapterPosition
        // returns null for a row not laid out, which also reads as "".
        layout(r);
        RecyclerView.ViewHolder h = r.findViewHolderForAdapterPosition(0);
        return h == null ? "" : ((TextView) h.itemView.findViewById(R.id.tv_youlike_category)).getText().toString();
    }

    @Test
    public void discountListSortsByDiscountEitherWayAndByNewest() throws Exception {
        // beside the seeded Linen shirt (23% off, the newest): a half-off and a tenth-off tee, both older
        CatalogJobsTest.addGoods(3101, "Half-off tee", 111, 10000, 20000, 1600000000000L);
        // 18000 against a shown 20000 is 10% off, against 50% for 10000 of 20000; both ctimes are
        // fixed in the past so the seed's Linen shirt stays newest.
        CatalogJobsTest.addGoods(3102, "Tenth-off tee", 111, 18000, 20000, 1610000000000L);
        DiscountListActivity list = Robolectric.buildActivity(DiscountListActivity.class, new Intent()).setup().get();
        // Exactly 3 rows means the list holds the seed's discounted goods plus both additions.
        await("newest first", () -> rows(list, R.id.recycler_clasifation) == 3 && "Linen shirt".equals(first(list)));
        // Each click is preceded by enableClicks, since the previous click left the debounce flag
        // off.
        CatalogJobsTest.enableClicks();
        click(list.findViewById(R.id.ll_discount));
        await("most off first", () -> "Half-off tee".equals(first(list)));
        CatalogJobsTest.enableClicks();
        // A second click on the same discount tab flips the order, least off first.
        click(list.findViewById(R.id.ll_discount));
        await("least off first", () -> "Tenth-off tee".equals(first(list)));
        CatalogJobsTest.enableClicks();
        click(list.findViewById(R.id.tv_newgoods));
        await("newest first again", () -> "Linen shirt".equals(first(list)));
    }

    @Test
    public void brandFavouriteOnAndOffChangesTheServersCount() throws Exception {
        // as BrandFragment opens a brand's goods
        Intent brand = new Intent().putExtra("fromType", 2).putExtra("brandId", 12).putExtra("title", "Brand");
        ClaficationDetailListActivity list = Robolectric.buildActivity(ClaficationDetailListActivity.class, brand).setup().get();
        await("brand goods shown", () -> rows(list, R.id.recycler_clasifation) == 4);
        // The server's count is read before the click, so the test holds whatever count the seed
        // starts with.
        int before = favourites(12);
        click(list.findViewById(R.id.iv_smalllove));
        await("favourite on", () -> favourites(12) == before + 1);
        await("screen knows", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        click(list.findViewById(R.id.iv_smalllove));
        // A second click on the heart removes the favourite and the count returns to where it
        // started.
        await("favourite off", () -> favourites(12) == before);
    }

    @Test
    public void discountListFiltersByACategoryFromThePopUp() throws Exception {
        DiscountListActivity list = Robolectric.buildActivity(DiscountListActivity.class, new Intent()).setup().get();
        await("discount goods shown", () -> rows(list, R.id.recycler_clasifation) > 0);
        click(list.findViewById(R.id.tv_filter_popwindow));
        // The filter popup is the latest popup window Robolectric saw opened for the application.
        View pop = shadowOf(list.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView groups = pop.findViewById(R.id.brandfilter_recyclerView);
        await("filter groups from the server", () -> groups.getAdapter().getItemCount() == 1);
        // The list is laid out before each holder lookup, and again after the group click changes
        // its row, so the tags have places before they are read.
        layout(groups);
        click(groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_filter));
        layout(groups);
        ViewGroup tags = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.flowlayout);
        assertEquals("衬衫", ((TextView) tags.getChildAt(0)).getText().toString());
        click(tags.getChildAt(0));
        click(pop.findViewById(R.id.btn_brandfilter_yes));
        await("filtered goods shown", () -> rows(list, R.id.recycler_clasifation) == 1);
        // After filtering down to 1 row, a pull up must bring the last-page toast and add no rows.
        pullUp(list.findViewById(R.id.fashion_clafication));
        await("last page reached", () -> "没有更多页了！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rows(list, R.id.recycler_clasifation));
    }

    @Test
    public void listFiltersTakeAPriceBoundThatIsNotANumber() throws Exception {
        // The same filter check runs on four list screens, each built with the extras it needs.
        Activity[] lists = {Robolectric.buildActivity(DiscountListActivity.class, new Intent()).setup().get(),
                Robolectric.buildActivity(ClaficationDetailListActivity.class, new Intent().putExtra("fromType", 2).putExtra("brandId", 12)).setup().get(),
                Robolectric.buildActivity(ClientGoodsActivity.class, new Intent().putExtra("id", 12)).setup().get(),
                Robolectric.buildActivity(ClaficationThirdActivity.class, new Intent().putExtra("category", 11)).setup().get()};
        for (Activity list : lists) {
            CatalogJobsTest.enableClicks();
            // The popup returned by StoreJobsTest's filter must no longer be showing; the screen's
            // class name labels the failure.
            assertFalse(list.getClass().getSimpleName(), StoreJobsTest.filterFromADecimalPointToFive(list.findViewById(android.R.id.content)).isShowing());
        }
    }

    @Test
    public void recommendListPagesToItsEnd() throws Exception {
        // as the home tab's recommend row opens a brand's goods
        ClientGoodsActivity list = Robolectric.buildActivity(ClientGoodsActivity.class, new Intent().putExtra("id", 12)).setup().get();
        await("brand goods shown", () -> rows(list, R.id.recycler_all_recommend) == 4);
        pullUp(list.findViewById(R.id.refreshLayout));
        await("last page reached", () -> "没有更多页了！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, rows(list, R.id.recycler_all_recommend));
    }

    @Test
    public void newArrivalListPagesAndOpensTheGoodsPage() throws Exception {
        GetBackComActivity list = Robolectric.buildActivity(GetBackComActivity.class, new Intent()).setup().get();
        await("new goods shown", () -> rows(list, R.id.recycler) == 4);
        pullUp(list.findViewById(R.id.getbackcom_refreshLayout));
        await("last page reached", () -> "没有更多页了！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, rows(list, R.id.recycler));
        click(item(list, R.id.recycler, 0));
        // The first new-arrival tile leads to a goods page whose id is the String "104".
        assertEquals("104", ((GoodsDetailActivity) next(next(list, WebPageModule.class), GoodsDetailActivity.class)).id);
    }

    /** How many users hold the brand among their favourites, as the server counts them. */
    static int favourites(int brand) {
        // StubServer.start() gives the base URL and subordinate/load?id= asks for the brand; the
        // whole body is read as UTF-8 and data.collectionAllUser taken from it.
        try (java.io.InputStream in = new java.net.URL(StubServer.start() + "subordinate/load?id=" + brand).openStream()) {
            JsonObject d = JsonParser.parseString(new String(in.readAllBytes(), "UTF-8")).getAsJsonObject().getAsJsonObject("data");
            return d.get("collectionAllUser").getAsInt();
        } catch (java.io.IOException e) {
            // An IO failure becomes an AssertionError, so the test fails without callers declaring
            // IOException.
            throw new AssertionError(e);
        }
    }

    /** A pull up past the threshold on a refresh layout: it loads the next page. */
    static void pullUp(View layout) {
        // Down at y 1500, a move to y 0, then up, at event times 0, 10 and 20 ms: a 1500-pixel
        // upward drag; the idle afterwards runs the load it posts.
        layout.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 1500, 0));
        layout.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0, 0, 0));
        layout.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void layout(View v) {
        // Exact specs force 1080 by 1920 whatever the parent, so a list can bind the rows that
        // fit.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    static View item(Activity a, int id, int position) {
        RecyclerView r = a.findViewById(id);
        layout(r);
        // The position must be among the rows that fit in the 1920-pixel layout, or no holder
        // exists.
        return r.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen the activity started next, created as the system would. */
    static Activity next(Activity from, Class<? extends Activity> type) {
        // Unlike CatalogJobsTest.next this does not idle the looper after setup, and returns
        // Activity, so callers cast.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
