/*
 * Robolectric tests drive the profile, fans and follows, message-centre and community search
 * screens against the stub server. Before each test the seed data is reset and Ann (1001) is
 * signed in; some tests then sign in as another user. Each test sets up server state through
 * `server` calls, opens a screen with `host`/`next` or `Robolectric.buildActivity`, and polls with
 * `await` until the asynchronous loads settle. It then checks row counts, labels, the next started
 * intent or counts read back from the server. The `page`, `pageRows` and `awaitPage` helpers find
 * a profile post list by its fragment arguments and poll it until it has a given number of rows.
 */
package com.pelmelin.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelmelin.fragment.FashionCenterFashionFragment;
import com.pelmelin.model.FashionCacheIndex;
import com.pelmelin.utils.FashionCacheDataBase;
import com.priteria.meneotime.R;
import com.priteria.meneotime.ui.activity.CollectionActivity;
import com.priteria.meneotime.ui.activity.CommentActivity;
import com.priteria.meneotime.ui.activity.FansActivity;
import com.priteria.meneotime.ui.activity.FashionFansFocusActivity;
import com.priteria.meneotime.ui.activity.FashionMessageActivity;
import com.priteria.meneotime.ui.activity.FellowActivity;
import com.priteria.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.pelmelin.activity.FashionFeedJobsTest.await;
import static com.pelmelin.activity.FashionFeedJobsTest.click;
import static com.pelmelin.activity.FashionFeedJobsTest.host;
import static com.pelmelin.activity.FashionFeedJobsTest.item;
import static com.pelmelin.activity.FashionFeedJobsTest.layout;
import static com.pelmelin.activity.FashionFeedJobsTest.next;
import static com.pelmelin.activity.FashionFeedJobsTest.rows;
import static com.pelmelin.activity.FashionFeedJobsTest.server;
import static com.pelmelin.activity.FashionFeedJobsTest.signInAs;
import static com.pelmelin.activity.FashionFeedJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The fashion profile, fans/follows, messages and community search jobs, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class FashionProfileJobsTest {

    @Before
    public void signIn() throws Exception {
        // The reset runs before the sign-in, so every test starts from the same seeded accounts,
        // posts and follows.
        FashionFeedJobsTest.seeded();
        signInAs("1001", "tk-ann-1", "Ann");
    }

    /**
     * Reads `fansNum` from the `data` object of the user record, so follow checks use the server's
     * own count rather than anything the screen shows.
     */
    static int fans(int uid) {
        return server("user/load?uid=" + uid).getAsJsonObject("data").get("fansNum").getAsInt();
    }

    /** The post list of the profile's page with these arguments. */
    static RecyclerView page(AppCompatActivity a, int type, int fType) {
        // A fragment matches only if its view exists and its `Type` argument equals `type`.
        // `Ftype` is compared only when `type` is 0, so `page(a, 1, 9)` still finds the type 1
        // page. The method returns null if no fragment matches yet.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof FashionCenterFashionFragment && f.getView() != null
                    && f.getArguments().getInt("FashionCenterFashionFragment::Type") == type
                    && (type != 0 || f.getArguments().getInt("FashionCenterFashionFragment::Ftype") == fType))
                return f.getView().findViewById(R.id.centerfragment_recyclerview);
        return null;
    }

    /**
     * -1 marks a page that does not exist yet, so a wait for 0 rows cannot pass before the page
     * has been created.
     */
    static int pageRows(AppCompatActivity a, int type, int fType) {
        RecyclerView r = page(a, type, fType);
        return r == null ? -1 : rows(r);
    }

    static void awaitPage(AppCompatActivity a, int type, int fType, int n) throws InterruptedException {
        // Tries at most 200 times with a 25 ms sleep, about five seconds plus layout and idle
        // time. Each pass lays out the outer list so page fragments get their views, then runs
        // pending main-looper work.
        for (int i = 0; i < 200 && pageRows(a, type, fType) != n; i++) {
            layout(a.findViewById(R.id.fashioncenter_listview));
            FashionFeedJobsTest.idle();
            Thread.sleep(25);
        }
        // When the count never arrives, the message names the page, e.g. "page 0/2" for the draft
        // tab.
        assertEquals("page " + type + "/" + fType, n, pageRows(a, type, fType));
    }

    @Test
    public void myProfileShowsMyPostsLikesCollectsAndADraftOpensThePublishScreen() throws Exception {
        // Switches the session to Bo (1002), replacing the Ann sign-in from setup, so the profile
        // opened below is the signed-in user's own.
        signInAs("1002", "tk-bo-2", "Bo");
        // Bo likes and collects post 42, so the like page and the collect page should each hold
        // one row.
        server("support/add?token=tk-bo-2&type=2&typeId=42");
        server("dynamic/addCollectNum?token=tk-bo-2&id=42");
        // Puts a draft for owner "1002" straight into the local cache database, with its picture
        // served by the stub server; the draft tab should list it.
        FashionCacheDataBase.getDaoSession().getFashionCacheIndexDao().insert(new FashionCacheIndex(null, "Draft", "Not yet", StubServer.start() + "files/d.png",
                "[]", "", 0, 750, 1000, 0, 0, "1002", System.currentTimeMillis()));
        Activity h = host();
        FashionCenterActivity.startFashionCenter(h, "1002");
        FashionCenterActivity me = (FashionCenterActivity) next(h, FashionCenterActivity.class);
        layout(me.recyclerView);
        // Page (0, 0) holds Bo's own posts, and the seed gives Bo one.
        awaitPage(me, 0, 0, 1);
        // The collect and like actions switch the list to pages 1 and 2, each waited on in turn.
        click(me.actionCollect);
        awaitPage(me, 1, 0, 1);
        click(me.actionLike);
        awaitPage(me, 2, 0, 1);
        // Goes back to the notes action, then the third tab shows the `Ftype` 2 page, where the
        // draft appears.
        click(me.actionNote);
        click(me.tabLayout.getChildAt(2));
        awaitPage(me, 0, 2, 1);
        click(item(page(me, 0, 2), 0));
        // Tapping the draft must start the publish screen with the cached draft attached as a
        // parcelable extra.
        Intent publish = shadowOf(me).getNextStartedActivity();
        assertEquals(FashionPushActivity23.class.getName(), publish.getComponent().getClassName());
        assertNotNull(publish.getParcelableExtra("FashionPushActivity::Cache"));
    }

    static View header(RecyclerView list) {
        // If the header row is not bound yet, the list is laid out once and the lookup repeated. A
        // header still missing after that makes the second lookup throw.
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(0);
        if (h == null) layout(list);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void anotherUsersProfileIsFollowedAndUnfollowedAndOpensAChat() throws Exception {
        Activity h = host();
        FashionCenterOtherActivity.startFashionOtherCenter(h, "1003");
        FashionCenterOtherActivity cy = (FashionCenterOtherActivity) next(h, FashionCenterOtherActivity.class);
        RecyclerView list = cy.findViewById(R.id.fashioncenterother_listview);
        layout(list);
        // The title turns to "Cy", the name of user 1003, only once the profile has loaded.
        await("title", () -> "Cy".equals(cy.titleView.getText().toString()));
        // the header row holds the loaded profile (the row is made once and keeps it)
        await("profile loaded", () -> header(list).findViewById(R.id.fashioncenterother_follow_button).getTag(com.priteria.im.R.string.define_0_var) != null);
        // The same button view is kept and read again after each click, so the label checks see
        // the bound row's updates.
        TextView follow = header(list).findViewById(R.id.fashioncenterother_follow_button);
        assertEquals("+关注", follow.getText().toString());
        // The starting count comes from the server, so the test depends only on each click
        // changing it by one.
        int before = fans(1003);
        click(follow);
        await("followed", () -> fans(1003) == before + 1);
        // The label changes to the unfollow text only after the follow call, so this also checks
        // that the row was refreshed.
        await("shown", () -> "取消关注".equals(follow.getText().toString()));
        click(follow);
        await("unfollowed", () -> fans(1003) == before);
        click(header(list).findViewById(R.id.fashioncenterother_msg_button));
        // The chat screen is matched by class name as a string.
        assertEquals("com.priteria.im.activity.IMChatActivity", shadowOf(cy).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fansAndFollowsListTheirUsersAndAFollowedTopicIsUnfollowed() throws Exception {
        // Ann follows topic 31 (type 2), so the topics tab should show exactly one row.
        server("focusfans/add?token=tk-ann-1&type=2&thirdId=31");
        Activity h = host();
        FansActivity.start(h, "1001");
        Activity fansList = next(h, FansActivity.class);
        RecyclerView fans = fansList.findViewById(R.id.fashion_fans_recycle);
        await("Bo follows Ann", () -> rows(fans) == 1);
        // The seed gives Ann one fan, and the row shows that user's name.
        assertEquals("Bo", text(item(fans, 0), R.id.tv_fans_name));

        FashionFansFocusActivity.start(h, 1001);
        AppCompatActivity focus = (AppCompatActivity) next(h, FashionFansFocusActivity.class);
        RecyclerView users = null, topics = null;
        // The users tab and the topics tab are separate fragments that reuse the same list id, so
        // each is told apart by its fragment class.
        for (Fragment f : focus.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.priteria.meneotime.ui.fragment.FashionFocusFragment) users = f.getView().findViewById(R.id.fashion_fans_recycle);
            if (f instanceof com.priteria.meneotime.ui.fragment.FashionTopicsFragment) topics = f.getView().findViewById(R.id.fashion_fans_recycle);
        }
        // The lists are copied into variables that are never reassigned so the lambdas below can
        // capture them.
        RecyclerView u = users, t = topics;
        await("Ann follows Bo", () -> rows(u) == 1);
        await("and a topic", () -> rows(t) == 1);
        click(item(t, 0).findViewById(R.id.tv_follow));
        // The unfollow is checked on the server by asking for Ann's topic list, which must come
        // back empty.
        await("topic unfollowed", () -> server("fashionCircle/getTopicByUid?token=tk-ann-1&id=1001").getAsJsonArray("data").size() == 0);
    }

    @Test
    public void messagesCountLikesCommentsAndFansAndTakeARepliesAndAFollowBack() throws Exception {
        // Ann likes and comments on post 41, giving Bo one like and one comment.
        server("support/add?token=tk-ann-1&type=2&typeId=41");
        server("comment/addAll?token=tk-ann-1&type=2&typeId=41&content=Lovely");
        // Removing Bo's follow of Cy first means Cy's fan count is 0 when Bo later follows back.
        // The next call makes Cy a new fan of Bo.
        server("focusfans/delete?token=tk-bo-2&type=5&thirdId=1003");
        server("focusfans/add?token=tk-cy-3&type=5&thirdId=1002");
        signInAs("1002", "tk-bo-2", "Bo");
        Activity msg = Robolectric.buildActivity(FashionMessageActivity.class).setup().get();
        // The comment, fan and like counters must each read "1", matching the three actions set up
        // above.
        await("counts", () -> "1".equals(text(msg, R.id.tv_comment_num)) && "1".equals(text(msg, R.id.tv_focus_num)) && "1".equals(text(msg, R.id.tv_collection_num)));

        click(msg.findViewById(R.id.ll_collection_));
        Activity likes = next(msg, CollectionActivity.class);
        await("the like", () -> rows(likes.findViewById(R.id.collectRecyclerView)) == 1);

        click(msg.findViewById(R.id.ll_comment_));
        Activity comments = next(msg, CommentActivity.class);
        RecyclerView cl = comments.findViewById(R.id.commentRecyclerView);
        await("the comment", () -> rows(cl) == 1);
        click(item(cl, 0));
        // Tapping the comment opens a confirm dialog. Its positive button opens the reply input,
        // which is found as the latest dialog after the looper idles.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        FashionFeedJobsTest.idle();
        View input = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) input.findViewById(R.id.et_content)).setText("Thank you");
        click(input.findViewById(R.id.tv_send));
        // The reply must appear under the first comment of post 41 on the server.
        await("replied", () -> FashionFeedJobsTest.comment(41, 1).getAsJsonArray("replyComments").size() == 1);

        click(msg.findViewById(R.id.ll_focus_));
        Activity fellows = next(msg, FellowActivity.class);
        RecyclerView fl = fellows.findViewById(R.id.focusRecyclerView);
        await("the new fan", () -> rows(fl) == 1);
        click(item(fl, 0).findViewById(R.id.tv_focus));
        // Following back from the fans row raises Cy's count from 0 to 1.
        await("followed back", () -> fans(1003) == 1);
    }

    @Test
    public void aLikeAndACollectOfAPostAreEachLabelledAsWhatTheyAre() throws Exception {
        // A like and a collect by the same user on the same post must give two rows, each with its
        // own label.
        server("support/add?token=tk-ann-1&type=2&typeId=41");
        server("dynamic/addCollectNum?token=tk-ann-1&id=41");
        signInAs("1002", "tk-bo-2", "Bo");
        Activity notices = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView rows = notices.findViewById(R.id.collectRecyclerView);
        await("the like and the collect", () -> rows(rows) == 2);
        // The labels are compared as a set, so the order of the two rows does not matter.
        java.util.Set<String> shown = new java.util.HashSet<>();
        for (int i = 0; i < 2; i++) shown.add(text(item(rows, i), R.id.tv_name));
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("Ann点赞了你的笔记", "Ann收藏了你的笔记")), shown);
    }

    @Test
    public void communitySearchShowsHotWordsHistorySuggestionsAndResultsInFourTabs() throws Exception {
        SerachActivity search = Robolectric.buildActivity(SerachActivity.class).setup().get();
        // The seed provides three hot words. Tapping the first starts a search whose keyword extra
        // is "linen".
        await("hot words", () -> search.flowLayout.getChildCount() == 3);
        click(search.flowLayout.getChildAt(0));
        assertEquals("linen", shadowOf(search).getNextStartedActivity().getStringExtra(SerachResultActivity.KEY_SERACH_KEYWORD));
        search.serachEditText.setText("Lin");
        await("suggestions", () -> rows(search.matchListView) > 0);
        // The IME search action on the edit text starts a search for "Lin" in a new result screen.
        search.serachEditText.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        SerachResultActivity result = (SerachResultActivity) next(search, SerachResultActivity.class);
        RecyclerView posts = result.findViewById(R.id.serachfashion_listview);
        RecyclerView goods = result.findViewById(R.id.serachgoods_listview);
        RecyclerView shops = result.findViewById(R.id.serachshopping_listview);
        // Posts need exactly one row; goods and shops need at least one.
        FashionFeedJobsTest.awaitRows("posts", posts, 1);
        await("goods", () -> rows(goods) >= 1);
        await("shops", () -> rows(shops) >= 1);
        click(item(posts, 0));
        assertEquals(FashionImageDetailsActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        click(item(shops, 0));
        assertEquals("com.priteria.meneotime.ui.activity.ShopMainActivity", shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        // A separate result screen for "Cy" checks the user tab, whose only row opens the
        // other-user profile.
        Intent users = new Intent(search, SerachResultActivity.class).putExtra(SerachResultActivity.KEY_SERACH_KEYWORD, "Cy");
        SerachResultActivity byName = Robolectric.buildActivity(SerachResultActivity.class, users).setup().get();
        RecyclerView found = byName.findViewById(R.id.serachuser_listview);
        await("user", () -> rows(found) == 1);
        click(item(found, 0));
        assertEquals(FashionCenterOtherActivity.class.getName(), shadowOf(byName).getNextStartedActivity().getComponent().getClassName());

        JsonObject words = server("hotsearch/getAllDynamic?token=tk-ann-1");
        // The searches made above must have been added to the history, pushing the count above 3.
        // Clearing the history brings it back to 3.
        org.junit.Assert.assertTrue("the searches are in the history", words.getAsJsonArray("data").size() > 3);
        click(search.findViewById(R.id.serach_removehistory));
        await("history removed", () -> server("hotsearch/getAllDynamic?token=tk-ann-1").getAsJsonArray("data").size() == 3);
    }

    @Test
    public void aSearchedPostWithoutPicturesDoesNotKeepTheRowsEarlierPicture() throws Exception {
        Intent linen = new Intent(host(), SerachResultActivity.class).putExtra(SerachResultActivity.KEY_SERACH_KEYWORD, "Linen");
        SerachResultActivity result = Robolectric.buildActivity(SerachResultActivity.class, linen).setup().get();
        RecyclerView posts = result.findViewById(R.id.serachfashion_listview);
        FashionFeedJobsTest.awaitRows("posts", posts, 1);
        // The image view of the bound row is handed over together with an action that searches
        // "Studio" in the same screen. `rowDropsThePicture` then checks that the reused row drops
        // its picture.
        FashionFeedJobsTest.rowDropsThePicture(item(posts, 0).findViewById(R.id.fashion23_image), () -> {
            result.serachEditView.setText("Studio");
            result.serachEditView.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        });
    }

    @Test
    public void aProfilePostThatLostItsPicturesDoesNotKeepTheRowsPicture() throws Exception {
        // Cy's profile is opened as Cy's own, and a pull-down refresh reloads the post into the
        // same row.
        signInAs("1003", "tk-cy-3", "Cy");
        Activity h = host();
        FashionCenterActivity.startFashionCenter(h, "1003");
        FashionCenterActivity me = (FashionCenterActivity) next(h, FashionCenterActivity.class);
        layout(me.recyclerView);
        awaitPage(me, 0, 0, 1);
        FashionFeedJobsTest.rowDropsThePicture(item(page(me, 0, 0), 0).findViewById(R.id.fashioncenter_fashion_image), () -> {
            FashionFeedJobsTest.pullDown(me.smartRefreshLayout);
            layout(me.recyclerView);
        });
    }

    @Test
    public void aSearchedGoodsWithAnotherCurrentPriceShowsBothPricesInYuan() throws Exception {
        Intent silk = new Intent(host(), SerachResultActivity.class).putExtra(SerachResultActivity.KEY_SERACH_KEYWORD, "Silk");
        SerachResultActivity result = Robolectric.buildActivity(SerachResultActivity.class, silk).setup().get();
        RecyclerView goods = result.findViewById(R.id.serachgoods_listview);
        // The wait holds until the first goods row has its second price view.
        await("goods", () -> item(goods, 0).findViewById(R.id.serach_item_goods_money_2) != null);
        // Both prices are shown in yuan with two decimals: the list price 899 and the current
        // price 100.
        assertEquals("¥899.00", text(item(goods, 0), R.id.serach_item_goods_money_1));
        assertEquals("¥100.00", text(item(goods, 0), R.id.serach_item_goods_money_2));
    }
}
