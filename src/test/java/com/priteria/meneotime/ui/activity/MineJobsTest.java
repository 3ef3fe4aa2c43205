/*
 * Robolectric tests of the mine tab and each screen it opens, run on a 3000dp-tall screen so that
 * RecyclerViews lay out more rows at once and texts() can read them. Before each test the server
 * data is reseeded and Ann is signed in. A test may change server data through post(), then builds
 * a screen and waits with ShopJobsTest.await until the expected text appears. The shown text is
 * read through texts() and page(). Navigation is checked through the intents that Robolectric
 * records: getNextStartedActivity takes each intent off a queue, so every click is checked right
 * after it happens.
 */
package com.priteria.meneotime.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmelin.activity.CollectActivity;
import com.pelmelin.activity.InviteCourtesActivity;
import com.pelmelin.activity.RemindActivity;
import com.pelmelin.fragment.CollectDesignerFragment;
import com.pelmelin.fragment.CollectGoodsFragmenbt;
import com.pelmelin.fragment.CollectSaleFragmenbt;
import com.pelmelin.fragment.CollectShopFragment;
import com.pelmelin.fragment.RemindLiveFragment;
import com.pelmelin.fragment.RemindSaleFragment;
import com.priteria.baseim.BaseApplication;
import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.MsgCache;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.ui.fragment.CouponExpiredFragment;
import com.priteria.meneotime.ui.fragment.CouponUnusedFragment;
import com.priteria.meneotime.ui.fragment.CouponUsedFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

import static com.priteria.meneotime.ui.activity.ShopJobsTest.await;
import static com.priteria.meneotime.ui.activity.ShopJobsTest.click;
import static com.priteria.meneotime.ui.activity.ShopJobsTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My page and the lists it opens (points, notices, history, invitations, coupons, favourites,
 *  reminders), through the app's screens against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class MineJobsTest {

    /**
     * Root URL returned by seeded(); post() adds paths with their query strings to it.
     */
    String base;

    /**
     * Every test starts as Ann (id 1001, token tk-ann-1); a test that needs another user calls
     * signIn again, which replaces the cached "user_info".
     */
    @Before
    public void seededStore() throws Exception {
        base = com.pelmelin.activity.FashionFeedJobsTest.seeded();
        signIn("1001", "tk-ann-1", "Ann");
    }

    /**
     * The JSON is built with put calls, so any character in the values is escaped.
     */
    static void signIn(String id, String token, String name) throws Exception {
        UserInfo user = UserInfo.getInstanceFromJson(new JSONObject()
                .put("id", id).put("token", token).put("name", name));
        MsgCache.get(BaseApplication.getInstance()).put("user_info", user);
    }

    /** Posts to the stub server as another client of the same user would. */
    String post(String path) throws Exception {
        // Sends a POST with no body. The \A delimiter makes the whole response a single token, and
        // an empty response returns "". HttpURLConnection.getInputStream throws IOException on an
        // error status, so a refused request fails the calling test.
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod("POST");
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    /** All shown texts under a view, each followed by '|'. */
    static String texts(View v) {
        // Views that are null, INVISIBLE or GONE add nothing and their children are skipped, so
        // hidden rows never match. The walk is depth-first with the parent first, so a layout
        // holding TextViews "A" then "B" gives "A|B|". The '|' marks where a text ends, so
        // contains("X|") matches only a text that ends in X.
        if (v == null || v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /**
     * Returns the root view of the first fragment of that type held by the support
     * FragmentManager. It returns null if there is none, and texts(null) is "", so an await on a
     * tab that is not yet created simply keeps polling.
     */
    static View page(FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView();
        return null;
    }

    /** The screen that the last click started: its class is checked, then it is built. */
    static <T extends Activity> T opened(Activity from, Class<T> type) {
        // Fails with a NullPointerException if no activity was started. The intent is passed to
        // buildActivity so the new screen sees the same extras.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The main screen on the mine tab, loaded for the signed-in user. */
    static PriteriaMainActivity minePage(String name) throws Exception {
        // Two seconds of looper time let the delayed start-up work run before the tab is clicked.
        // The helper returns only after the profile name has loaded.
        PriteriaMainActivity main = Robolectric.buildActivity(PriteriaMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(main.findViewById(R.id.main_bottom_btn_mine));
        TextView shown = main.findViewById(R.id.mine_name);
        assertTrue(await(() -> name.contentEquals(shown.getText())));
        return main;
    }

    /**
     * Assumes the badge is the second child (index 1) of the target's parent; if the parent is not
     * a ViewGroup, the cast throws.
     */
    static View badge(Activity a, int target) {
        return ((ViewGroup) a.findViewById(target).getParent()).getChildAt(1);
    }

    @Test
    public void myPageShowsNameCountsAndBadgesAndEachEntryOpensItsScreen() throws Exception {
        // Ann opens goods 104 on the server before the page is built, so the counts and badges
        // below are read from the seeded data plus this view.
        post("goods/load?token=tk-ann-1&id=104");
        PriteriaMainActivity main = minePage("Ann");
        // Page 4 of the main ViewPager is the mine tab.
        assertEquals(4, ((ViewPager) main.findViewById(R.id.main_viewPager)).getCurrentItem());
        assertEquals("120", ((TextView) main.findViewById(R.id.tv_mine_score)).getText().toString());
        assertEquals("3", ((TextView) main.findViewById(R.id.tv_mine_recordnum)).getText().toString());
        assertEquals("0", ((TextView) main.findViewById(R.id.tv_mine_couponnum)).getText().toString());
        assertEquals(View.VISIBLE, badge(main, R.id.ll_pending_payment_small).getVisibility());
        assertEquals("1", ((TextView) badge(main, R.id.ll_pending_payment_small)).getText().toString());
        assertEquals(View.INVISIBLE, badge(main, R.id.ll_pending_evaluation_small).getVisibility());

        // entries and screens are matched by index and must be the same length; each intent is
        // taken off the queue inside the loop, so every check sees only the screen started by its
        // own click.
        int[] entries = {R.id.ll_mine_integral, R.id.ll_mine_coupon, R.id.ll_mine_attention, R.id.ll_mine_collection,
                R.id.ll_mine_footprint, R.id.cl_mine_notice, R.id.mine_invite_courtes, R.id.mine_shopbag, R.id.ll_pending_payment};
        Class<?>[] screens = {IntegralActivity.class, CouponActivitry.class, RemindActivity.class, CollectActivity.class,
                RecordActivity.class, MineNoticeActivity.class, InviteCourtesActivity.class, ShopBagActivity.class, OrderListActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(main.findViewById(entries[i]));
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void signedOutOnTheSettingsPageMyPageSendsToSignIn() throws Exception {
        PriteriaMainActivity main = minePage("Ann");
        click(main.findViewById(R.id.mine_setting));
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Constant.INTENT_MINE_SETTING, settings.getStringExtra("startUrl"));
        // the settings page's script signs out
        Robolectric.buildActivity(WebPageModule.class, settings).setup().get().signOut();
        // Runs the work posted by the sign-out before the main screen is used again.
        idle();

        // Moving to home and back to mine makes the tab check the user again; when signed out, the
        // pager stays on page 0 and the sign-in page is started instead.
        click(main.findViewById(R.id.main_bottom_btn_home));
        click(main.findViewById(R.id.main_bottom_btn_mine));
        assertEquals(0, ((ViewPager) main.findViewById(R.id.main_viewPager)).getCurrentItem());
        assertEquals(Constant.INTENT_LOGIN, shadowOf(main).getNextStartedActivity().getStringExtra("startUrl"));
    }

    @Test
    public void pointsListTheUsersScoreRecords() throws Exception {
        // The "remind" extra gives the total shown in tv_integral. The two indexOf values in the
        // next check fix which record is listed first.
        IntegralActivity points = Robolectric.buildActivity(IntegralActivity.class, new Intent().putExtra("remind", 120)).setup().get();
        assertTrue(await(() -> texts(points.findViewById(R.id.recycler_integral)).contains("发表评价|")));
        String shown = texts(points.findViewById(R.id.recycler_integral));
        assertTrue(shown, shown.contains("新人礼包|") && shown.indexOf("发表评价") < shown.indexOf("新人礼包"));
        assertEquals("120", ((TextView) points.findViewById(R.id.tv_integral)).getText().toString());
    }

    @Test
    public void noticesListWhoFollowedTheUser() throws Exception {
        // Cy (token tk-cy-3) follows user 1001 on the server before the screen loads, so the list
        // has one entry and the empty placeholder is hidden.
        post("focusfans/add?token=tk-cy-3&type=5&thirdId=1001");
        MineNoticeActivity notices = Robolectric.buildActivity(MineNoticeActivity.class,
                new Intent().putExtra("remindUrl", Constant.MESSAGE_REMIND)).setup().get();
        assertTrue(await(() -> texts(notices.findViewById(R.id.notice_list)).contains("Cy关注了你|")));
        assertEquals(View.GONE, notices.findViewById(R.id.ll_nulldata).getVisibility());
    }

    @Test
    public void historyListsTheGoodsSeenAndOpensOne() throws Exception {
        post("goods/load?token=tk-ann-1&id=104");
        RecordActivity history = Robolectric.buildActivity(RecordActivity.class).setup().get();
        // getChildAt(1) is the second row laid out, which must open goods 104; here the id is read
        // as a long extra.
        android.support.v7.widget.RecyclerView rows = history.findViewById(R.id.recycler_record);
        assertTrue(await(() -> texts(rows).contains("Cotton chinos|")));
        String shown = texts(rows);
        assertTrue(shown, shown.indexOf("Cotton chinos") < shown.indexOf("Linen shirt") && shown.contains("Wool knit|"));
        click(rows.getChildAt(1));
        Intent goods = shadowOf(history).getNextStartedActivity();
        assertEquals(Constant.INTENT_GOODS_INDEX, goods.getStringExtra("startUrl"));
        assertEquals(104L, goods.getLongExtra("id", 0));
    }

    @Test
    public void invitePageShowsTheInvitationsAndOpensTheCoupons() throws Exception {
        InviteCourtesActivity invite = Robolectric.buildActivity(InviteCourtesActivity.class).setup().get();
        TextView people = invite.findViewById(R.id.y_invitecourtesy_personsize);
        assertTrue(await(() -> "1".contentEquals(people.getText())));
        click(invite.findViewById(R.id.y_invitecourtesy_loopcourpon));
        opened(invite, CouponActivitry.class);
    }

    @Test
    public void invitePageShowsTheSavingsInYuan() throws Exception {
        // Ann has used the 50-yuan coupon (off 499)
        com.google.gson.JsonObject ann = HomeJobsTest.db().getAsJsonArray("users").get(0).getAsJsonObject();
        ann.getAsJsonArray("coupons").add(73);
        ann.add("usedCoupons", com.google.gson.JsonParser.parseString("[73]"));
        InviteCourtesActivity invite = Robolectric.buildActivity(InviteCourtesActivity.class).setup().get();
        TextView saved = invite.findViewById(R.id.y_invitecourtesy_money2);
        assertTrue(await(() -> "50".contentEquals(saved.getText())));
        assertEquals("50", ((TextView) invite.findViewById(R.id.y_invitecourtesy_allmoney)).getText().toString());
    }

    @Test
    public void couponsAreSplitIntoUnusedUsedAndExpired() throws Exception {
        // Replaces the Ann set in @Before; Di's seeded coupons must fall one into each of the
        // three tabs.
        signIn("1004", "tk-di-4", "Di");
        CouponActivitry coupons = Robolectric.buildActivity(CouponActivitry.class).setup().get();
        // One await covers all three fragments; page() returns null for a tab that is not yet
        // created, so polling goes on until each tab has rendered its text.
        assertTrue(await(() -> texts(page(coupons, CouponUnusedFragment.class)).contains("无门槛|")
                && texts(page(coupons, CouponUsedFragment.class)).contains("满499减50|")
                && texts(page(coupons, CouponExpiredFragment.class)).contains("满299减30|")));
        assertFalse(texts(page(coupons, CouponUnusedFragment.class)).contains("满499减50"));
        assertFalse(texts(page(coupons, CouponUnusedFragment.class)).contains("满299减30"));
        assertTrue(texts(page(coupons, CouponUsedFragment.class)).contains("已使用|"));
        assertTrue(texts(page(coupons, CouponExpiredFragment.class)).contains("已过期|"));
        assertFalse(texts(page(coupons, CouponExpiredFragment.class)).contains("满499减50"));
    }

    @Test
    public void favouritesOfEachKindAreListedAndOpen() throws Exception {
        // Favourites of types 1, 4 and 6 are added for goods 103, shop 11 and store 13; each is
        // then expected under a different tab.
        post("favorite/add?token=tk-ann-1&type=1&typeId=103");
        post("favorite/add?token=tk-ann-1&type=4&typeId=11");
        post("favorite/add?token=tk-ann-1&type=6&typeId=13");
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        assertTrue(await(() -> texts(page(collect, CollectGoodsFragmenbt.class)).contains("Midi dress|")
                && texts(page(collect, CollectShopFragment.class)).contains("North Store|")
                && texts(page(collect, CollectDesignerFragment.class)).contains("Cy Studio|")));
        assertFalse(texts(page(collect, CollectGoodsFragmenbt.class)).contains("Linen shirt"));

        // findViewById returns the first matching view, so this clicks the image of the first
        // goods row.
        click(page(collect, CollectGoodsFragmenbt.class).findViewById(R.id.y_collectsale_image));
        Intent goods = shadowOf(collect).getNextStartedActivity();
        assertEquals(Constant.INTENT_GOODS_INDEX, goods.getStringExtra("startUrl"));
        // The id is read with getIntExtra here; an id put as a long would return the default 0.
        assertEquals(103, goods.getIntExtra("id", 0));

        // The shop tab is selected first so that its fragment's row can be clicked.
        click(collect.findViewById(R.id.y_collect_shop));
        click(page(collect, CollectShopFragment.class).findViewById(R.id.item_collection_shop));
        ShopMainActivity shop = opened(collect, ShopMainActivity.class);
        assertEquals(11, shop.getIntent().getIntExtra("sid", 0));
    }

    @Test
    public void aDesignersStoreCollectedFromItsPageIsListedAmongTheDesigners() throws Exception {
        // Store 13 is opened directly; after it is collected, it must appear under designers and
        // not under shops.
        ShopMainActivity store = Robolectric.buildActivity(ShopMainActivity.class, new Intent().putExtra("sid", 13).putExtra("type", "goods")).setup().get();
        TextView collectIt = store.findViewById(R.id.btn_shop_focus);
        // The test waits for the label to load first, so the click toggles from a known state.
        assertTrue(await(() -> "+ 收藏".contentEquals(collectIt.getText())));
        click(collectIt);
        assertTrue(await(() -> "已收藏".contentEquals(collectIt.getText())));
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        assertTrue(await(() -> texts(page(collect, CollectDesignerFragment.class)).contains("Cy Studio|")));
        assertFalse(texts(page(collect, CollectShopFragment.class)).contains("Cy Studio"));
    }

    @Test
    public void saleTabListsTheFavouritedPresaleGoodsAndOpensThem() throws Exception {
        post("advanceGoods/addFavoriteAdvance?token=tk-ann-1&type=8&typeId=105");
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        click(collect.findViewById(R.id.y_collect_sale));
        // The sale tab is page 3 of the collect ViewPager, and its tab view is marked selected.
        assertEquals(3, ((ViewPager) collect.findViewById(R.id.y_collect_listview)).getCurrentItem());
        assertTrue(collect.findViewById(R.id.y_collect_sale).isSelected());
        assertTrue(await(() -> texts(page(collect, CollectSaleFragmenbt.class)).contains("Silk dress (presale)|")));

        click(page(collect, CollectSaleFragmenbt.class).findViewById(R.id.y_collectsale_image));
        Intent goods = shadowOf(collect).getNextStartedActivity();
        assertEquals(Constant.INTENT_GOODS_ADVANCE, goods.getStringExtra("startUrl"));
        assertEquals(105, goods.getIntExtra("id", 0));
    }

    @Test
    public void liveAndPresaleRemindersAreListedAndRemoved() throws Exception {
        // A live reminder for goods 62 and a presale reminder for goods 105 are created on the
        // server before the screen loads.
        post("liveRoom/addRemind?token=tk-ann-1&uid=1001&type=3&goodsId=62");
        post("advanceGoods/saveRemindByUser?token=tk-ann-1&gid=105");
        RemindActivity remind = Robolectric.buildActivity(RemindActivity.class).setup().get();
        assertTrue(await(() -> texts(page(remind, RemindLiveFragment.class)).contains("Linen week preview|")
                && texts(page(remind, RemindSaleFragment.class)).contains("已加入提醒|")));

        click(page(remind, RemindLiveFragment.class).findViewById(R.id.y_item_live_remind));
        // Polls the server's own list rather than the screen, so the test passes only once the
        // removal has reached the server.
        assertTrue(await(() -> !post("remind/getAllliveforUser?token=tk-ann-1&page=1&size=10").contains("Linen week preview")));
        // Switches to the presale tab before its row's reminder button is clicked.
        click(remind.findViewById(R.id.y_remind_appointment));
        click(page(remind, RemindSaleFragment.class).findViewById(R.id.y_item_remind_sale_remind));
        // The second check is needed because the shorter label is contained in the longer one, so
        // contains() alone would also match the old label.
        assertTrue(await(() -> texts(page(remind, RemindSaleFragment.class)).contains("加入提醒|")
                && !texts(page(remind, RemindSaleFragment.class)).contains("已加入提醒")));
        // The presale reminder must be gone from the server's list as well.
        assertFalse(post("remind/getAllAdvanceRemind?token=tk-ann-1&page=1&size=10").contains("Silk dress"));
    }
}
