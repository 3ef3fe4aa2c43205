/*
 * Robolectric tests that drive the fashion screens and fragments and check results both on the
 * screen and in the stub server's JSON. Before each test the stub's store is rebuilt and a user is
 * written to MsgCache; the app's screens then talk to the stub, and the tests read its data back
 * through server. The main looper is idled by hand, and await or awaitRows polls until the network
 * replies and posted work have arrived. Helper methods shared with other test classes lay out
 * views at a fixed size, find list rows, click, and follow started activities.
 */
package com.pelmelin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelmelin.utils.FashionStart;
import com.priteria.baseim.BaseApplication;
import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.MsgCache;
import com.priteria.meneotime.R;
import com.priteria.stubserver.StubServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The fashion feed, post detail and topic jobs through the app's own screens, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class FashionFeedJobsTest {
    /**
     * The token of the user signed in before each test; server queries made on that user's behalf
     * pass it.
     */
    static final String TOKEN = "tk-ann-1";

    @Before
    public void signIn() throws Exception {
        // The store has to be reseeded before signing in, so no change made by an earlier test
        // carries over.
        seeded();
        signInAs("1001", TOKEN, "Ann");
    }

    /** Each job starts from the seeded store. */
    public static String seeded() throws Exception {
        String base = StubServer.start();
        // Replaces the stub's private static store with a new instance built from its String
        // constructor and given the base URL, which restores the seeded data without restarting
        // the server.
        java.lang.reflect.Field store = StubServer.class.getDeclaredField("store");
        store.setAccessible(true);
        java.lang.reflect.Constructor<?> seeded = store.getType().getDeclaredConstructor(String.class);
        seeded.setAccessible(true);
        store.set(null, seeded.newInstance(base));
        return base;
    }

    static void signInAs(String id, String token, String name) throws Exception {
        // The JSON is built by concatenation, so the arguments must not contain quotes.
        UserInfo user = UserInfo.getInstanceFromJson(new JSONObject("{\"id\":\"" + id + "\",\"token\":\"" + token + "\",\"name\":\"" + name + "\"}"));
        MsgCache.get(BaseApplication.getInstance()).put("user_info", user);
    }

    static JsonObject server(String pathAndQuery) {
        // Sends a plain GET to the stub and parses the body as a JSON object; an IOException
        // becomes an AssertionError, so callers need not declare it.
        try (java.io.InputStream in = new java.net.URL(StubServer.start() + pathAndQuery).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), "UTF-8")).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(String what, BooleanSupplier done) throws InterruptedException {
        // Polls at most 200 times with 25 ms sleeps, about 5 s plus the time spent idling, and
        // runs the main looper between polls so that replies posted to it are handled. After that
        // it checks once more and fails with the given message.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(25);
        }
        assertTrue(what, done.getAsBoolean());
    }

    static void awaitRows(String what, RecyclerView r, int n) throws InterruptedException {
        // Same loop as await, but it waits for the adapter to hold exactly n rows and reports the
        // actual count if it does not.
        for (int i = 0; i < 200 && rows(r) != n; i++) {
            idle();
            Thread.sleep(25);
        }
        assertEquals(what, n, rows(r));
    }

    static void click(View v) throws Exception {
        com.priteria.meneotime.ui.activity.CatalogJobsTest.enableClicks();
        // After the click, the looper is idled so the work the click posted has run before the
        // next step.
        v.performClick();
        idle();
    }

    static void layout(View v) {
        // A fixed 1080 × 1920 pass with exact specs; without a layout pass, a RecyclerView binds
        // no view holders under Robolectric.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    static int rows(RecyclerView r) {
        // A list that has no adapter yet counts as 0 rows.
        return r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    static View item(RecyclerView r, int position) {
        // Lays the list out, scrolls if the position is not bound, and lays it out again. The
        // fallback to getChildAt assumes the children still match adapter positions, which holds
        // only while the list is unscrolled.
        layout(r);
        if (r.findViewHolderForAdapterPosition(position) == null) {
            r.scrollToPosition(position);
            layout(r);
        }
        RecyclerView.ViewHolder h = r.findViewHolderForAdapterPosition(position);
        return h != null ? h.itemView : r.getChildAt(position);
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The screen the activity started next, created as the system would. */
    static Activity next(Activity from, Class<? extends Activity> type) throws InterruptedException {
        // Waits until a start request is queued, checks the target class by name, and then builds
        // that activity from the same intent through its full lifecycle.
        await("a screen started", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Activity host() {
        // A bare activity used to start screens from or to hold fragments.
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    static JsonObject post(int id) {
        // The post as the server now sees it for the signed-in token, so the counts asserted are
        // the stored ones.
        return server("dynamic/load?token=" + TOKEN + "&id=" + id).getAsJsonObject("data");
    }

    /** Clicks the view under root whose text is the given one (dialog and menu items). */
    static void clickText(View root, String text) throws Exception {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // A TextView matches when its text contains the given string, ignoring case, so the first
        // of several matches is the one clicked.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no " + text, !found.isEmpty());
        click(found.get(0));
    }

    static View dialog() {
        // The decor view of the latest dialog shown, for searching its items.
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static void send(android.widget.EditText input, String text) {
        input.setText(text);
        // Acts as if the keyboard's send key was pressed, so the screen's editor-action handling
        // sends the text.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        idle();
    }

    static int count(JsonObject post, String key) {
        return post.get(key).getAsInt();
    }

    static JsonObject comment(int postId, int index) {
        // The stub's comment list for the post, type 2 with the post as typeId, and the comment at
        // the given index.
        return server("comment/pager?token=" + TOKEN + "&type=2&typeId=" + postId).getAsJsonArray("data").get(index).getAsJsonObject();
    }

    static FashionImageDetailsActivity openImagePost(String id) throws Exception {
        Activity h = host();
        FashionStart.startFashion(h, id);
        FashionImageDetailsActivity d = (FashionImageDetailsActivity) next(h, FashionImageDetailsActivity.class);
        // Waits for the comment rows, since the tests then use the first one.
        await("comments shown", () -> d.commnentLayout.getChildCount() > 0);
        return d;
    }

    @Test
    public void imagePostShowsItsPagesGoodsAndCommentsAndTakesLikesCollectsCommentsAndReplies() throws Exception {
        FashionImageDetailsActivity d = openImagePost("41");
        // Post 41 is seeded with one picture page, one goods item and one comment.
        assertEquals(1, d.viewPager.getAdapter().getCount());
        assertEquals("White shirt day", d.titleView.getText().toString());
        awaitRows("goods of the post", d.goodRecyclerView, 1);
        assertEquals("共 1 条评论", d.commentSizeView.getText().toString());
        // like and unlike the post
        click(d.fabulImageview);
        // Waits for the server count first and then for the screen, because the screen updates
        // after the reply arrives.
        await("liked", () -> count(post(41), "supportNum") == 1);
        await("shown", () -> d.fulSizeView.getText().toString().startsWith("1"));
        click(d.fabulImageview);
        await("unliked", () -> count(post(41), "supportNum") == 0);
        // collect
        click(d.collectImageView);
        await("collected", () -> count(post(41), "collectNum") == 1);
        // comment, reply to the first comment, like it
        send(d.commentEditText, "Where is it from?");
        // Both the server count and the count line have to read 2, the seeded comment plus the new
        // one.
        await("commented", () -> count(post(41), "commentNum") == 2 && "共 2 条评论".equals(d.commentSizeView.getText().toString()));
        View first = d.commnentLayout.getChildAt(0);
        // Tapping reply on the first comment and then sending turns the next text into a reply,
        // which the server lists under that comment.
        click(first.findViewById(R.id.y_fashion_comment_comment));
        send(d.commentEditText, "Thanks");
        await("replied", () -> comment(41, 0).getAsJsonArray("replyComments").size() == 1);
        click(d.commnentLayout.getChildAt(0).findViewById(R.id.y_fashion_comment_fabul));
        await("comment liked", () -> count(comment(41, 0), "supportNum") == 1);
        // a goods of the post opens the goods page
        click(item(d.goodRecyclerView, 0).findViewById(R.id.fashiongoods_item_button));
        Intent goods = shadowOf(d).getNextStartedActivity();
        // The goods item seeded on post 41 has id 101, which is passed as a long extra.
        assertEquals(101, goods.getLongExtra("id", 0));
    }

    @Test
    public void collectingAPostWithTenThousandsOfCollectsCountsOnInTheShortForm() throws Exception {
        com.google.gson.JsonArray relations = com.priteria.meneotime.ui.activity.HomeJobsTest.db().getAsJsonArray("relations");
        // Adds 10999 favourites directly to the stub's relations, with uids from 100001 to 110999,
        // which do not clash with the signed-in user.
        for (int uid = 1; uid <= 10999; uid++)
            relations.add(JsonParser.parseString("{\"kind\":\"favorite\",\"uid\":" + (100000 + uid) + ",\"type\":\"2\",\"thirdId\":41,\"ctime\":0}"));
        FashionImageDetailsActivity d = openImagePost("41");
        // 10999 shows in the short form expected here; the user's own collect makes it 11000, and
        // the shown value changes accordingly.
        await("count shown", () -> "1万".equals(d.collectView.getText().toString()));
        click(d.collectImageView);
        await("collected", () -> count(post(41), "collectNum") == 11000);
        await("shown", () -> "1.1万".equals(d.collectView.getText().toString()));
    }

    @Test
    public void authorIsUnfollowedAndFollowedAndThePostReported() throws Exception {
        FashionImageDetailsActivity d = openImagePost("41");
        // The more menu opens a dialog whose items are found by their text; the first is the
        // unfollow item, since post 41's author starts out followed.
        click(d.findViewById(R.id.fashionimagedetails_more));
        clickText(dialog(), "取消关注");
        await("unfollowed", () -> !post(41).get("isFocus").getAsBoolean());
        await("follow shown", () -> d.followView.getVisibility() == View.VISIBLE);
        click(d.followView);
        await("followed", () -> post(41).get("isFocus").getAsBoolean());
        click(d.findViewById(R.id.fashionimagedetails_more));
        clickText(dialog(), "举报");
        await("reported", () -> "举报成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void authorDeletesOwnPostAndTheListIsTold() throws Exception {
        // Switches to user 1002, the author of post 41, so the menu offers delete.
        signInAs("1002", "tk-bo-2", "Bo");
        FashionImageDetailsActivity d = openImagePost("41");
        click(d.findViewById(R.id.fashionimagedetails_more));
        clickText(dialog(), "删除");
        click(dialog().findViewById(R.id.y_signaldialog_ok));
        // Once the post is deleted, loading it without a token returns success false.
        await("deleted", () -> !server("dynamic/load?id=41").get("success").getAsBoolean());
        await("closed", d::isFinishing);
        // The details screen leaves this value in LruCacheMenory for the list fragment to pick up.
        assertEquals("FashionNewestFragment::Value:Delete", com.pelmelin.utils.LruCacheMenory.get("FashionNewestFragment::ValueKey"));
    }

    /** A pull up past the threshold on a refresh layout: it loads the next page. */
    static void pullUp(View layout) {
        // An upward drag of 1500 px in the order down, move, up; obtain takes down time, event
        // time, action, x, y and meta state.
        layout.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 1500, 0));
        layout.onTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, 0, 0, 0));
        layout.onTouchEvent(android.view.MotionEvent.obtain(0, 20, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }

    /** A pull down past the threshold on a refresh layout: it reloads the first page. */
    static void pullDown(View layout) {
        // The same gesture as pullUp with the direction reversed: y goes from 0 to 1500.
        layout.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        layout.onTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, 0, 1500, 0));
        layout.onTouchEvent(android.view.MotionEvent.obtain(0, 20, android.view.MotionEvent.ACTION_UP, 0, 1500, 0));
        idle();
    }

    /** The row shows its picture; the clip (42) loses its pictures (it is 720 x 1280); bound again to it, the row drops the picture. */
    static void rowDropsThePicture(ImageView image, Runnable rebind) throws Exception {
        await("picture", () -> image.getDrawable() != null);
        android.graphics.drawable.Drawable shown = image.getDrawable();
        // Changes post 42 directly in the stub data: no banners, and a size of 720 × 1280.
        for (com.google.gson.JsonElement p : com.priteria.meneotime.ui.activity.HomeJobsTest.db().getAsJsonArray("posts")) {
            JsonObject clip = p.getAsJsonObject();
            if (clip.get("id").getAsInt() != 42) continue;
            clip.add("banners", new com.google.gson.JsonArray());
            clip.addProperty("width", 720);
            clip.addProperty("height", 1280);
        }
        rebind.run();
        // The row has to follow the new size: height / width must come within 0.01 of 1280 / 720 ≈
        // 1.778.
        await("the post's own height", () -> Math.abs((double) image.getLayoutParams().height / image.getLayoutParams().width - 1280 / 720.0) < 0.01);
        // Compares by identity, so any new drawable, or none, passes.
        await("the earlier picture gone", () -> image.getDrawable() != shown);
    }

    static AppCompatActivity hostOf(android.support.v4.app.Fragment f) {
        AppCompatActivity a = (AppCompatActivity) host();
        // commitNow adds the fragment at once, so its views can be looked up straight away.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    @Test
    public void newestFeedShowsTopicsAndPages() throws Exception {
        // Ten more posts make 12 in all; the counts asserted below mean the first page shows the
        // topics row plus 10 posts (11 rows) and the pull-up adds the last 2 (13 rows).
        for (int i = 0; i < 10; i++) server("dynamic/add?token=tk-cy-3&title=Look" + i + "&longitude=0&latitude=0&banners=" + StubServer.start() + "files/n" + i + ".png");
        AppCompatActivity a = hostOf(new com.pelmelin.fragment.FashionNewestFragment());
        RecyclerView list = a.findViewById(R.id.fashionnewest_fashionlistview);
        awaitRows("first page", list, 11);
        RecyclerView topics = item(list, 0).findViewById(R.id.fashionnewest_topic);
        // Two seeded topics plus the entry for all topics, which is the third item.
        assertEquals("two topics and the all-topics entry", 3, rows(topics));
        click(item(topics, 2));
        assertEquals(com.priteria.meneotime.ui.activity.AllTopicsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        pullUp(a.findViewById(R.id.fashionnewest_refreshlayout));
        awaitRows("second page", list, 13);
    }

    @Test
    public void emptyNewestFeedTakesAPullUp() throws Exception {
        // Deletes both seeded posts as their authors, which leaves only the topics row.
        server("dynamic/del?token=tk-bo-2&id=41");
        server("dynamic/del?token=tk-cy-3&id=42");
        AppCompatActivity a = hostOf(new com.pelmelin.fragment.FashionNewestFragment());
        RecyclerView list = a.findViewById(R.id.fashionnewest_fashionlistview);
        awaitRows("just the topics", list, 1);
        pullUp(a.findViewById(R.id.fashionnewest_refreshlayout));
        awaitRows("still just the topics", list, 1);
        assertTrue(item(list, 0).findViewById(R.id.fashionnewest_topic) != null);
    }

    @Test
    public void newestFeedTopicTilesCountTheirPosts() throws Exception {
        // Adds a second post to topic 31, so that topic's tile counts 2 posts and the other tile
        // counts 1.
        server("dynamic/add?token=tk-cy-3&tid=31&title=Linen+again&longitude=0&latitude=0&banners=" + StubServer.start() + "files/n.png");
        AppCompatActivity a = hostOf(new com.pelmelin.fragment.FashionNewestFragment());
        RecyclerView list = a.findViewById(R.id.fashionnewest_fashionlistview);
        // The topics row plus the two seeded posts and the new one.
        awaitRows("the topics and three posts", list, 4);
        RecyclerView topics = item(list, 0).findViewById(R.id.fashionnewest_topic);
        assertEquals("#Summer linen", text(item(topics, 0), R.id.fashiontopic23_title));
        assertEquals("2条内容", text(item(topics, 0), R.id.fashiontopic23_text));
        assertEquals("1条内容", text(item(topics, 1), R.id.fashiontopic23_text));
    }

    @Test
    public void newestFeedLikeAndTheDetailsChangesComeBackToTheList() throws Exception {
        AppCompatActivity a = hostOf(new com.pelmelin.fragment.FashionNewestFragment());
        RecyclerView list = a.findViewById(R.id.fashionnewest_fashionlistview);
        await("posts shown", () -> rows(list) == 3);
        // newest first: the video 42, then 41
        click(item(list, 1).findViewById(R.id.fashion23_follw));
        await("liked", () -> count(post(42), "supportNum") == 1);
        // The row shows the new like count once the server has confirmed the like.
        await("shown", () -> "1".equals(text(item(list, 1), R.id.fashion23_follwsize)));
        click(item(list, 2));
        Intent open = shadowOf(a).getNextStartedActivity();
        FashionImageDetailsActivity d = Robolectric.buildActivity(FashionImageDetailsActivity.class, open).setup().get();
        click(d.fabulImageview);
        await("liked in the details", () -> count(post(41), "supportNum") == 1);
        await("shown in the details", () -> d.fulSizeView.getText().toString().startsWith("1"));
        d.finish();
        // The result comes back cancelled and with no data, yet the row below must still show the
        // like made in the details.
        shadowOf(a).receiveResult(open, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("1", text(item(list, 2), R.id.fashion23_follwsize));
    }

    @Test
    public void aNewestPostThatLostItsPicturesDoesNotKeepTheRowsPicture() throws Exception {
        AppCompatActivity a = hostOf(new com.pelmelin.fragment.FashionNewestFragment());
        RecyclerView list = a.findViewById(R.id.fashionnewest_fashionlistview);
        await("posts shown", () -> rows(list) == 3);
        // Reloading the first page through pullDown is the rebind that rowDropsThePicture waits
        // on.
        rowDropsThePicture(item(list, 1).findViewById(R.id.fashion23_image), () -> pullDown(a.findViewById(R.id.fashionnewest_refreshlayout)));
    }

    @Test
    public void signedOutLikingIsRefusedAndTheFollowFeedSendsToSignIn() throws Exception {
        // Removing the stored user signs the app out for the rest of this test.
        MsgCache.get(BaseApplication.getInstance()).remove("user_info");
        AppCompatActivity a = hostOf(new com.pelmelin.fragment.FashionNewestFragment());
        RecyclerView list = a.findViewById(R.id.fashionnewest_fashionlistview);
        await("posts shown", () -> rows(list) == 3);
        click(item(list, 1).findViewById(R.id.fashion23_follw));
        await("refused", () -> "您未登录。".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The refused like must not have reached the server.
        assertEquals(0, count(post(42), "supportNum"));
        AppCompatActivity b = hostOf(new com.pelmelin.fragment.FollowFashionFragment());
        // Marks the fragment as visible, the way a pager would; that is when it sends a signed-out
        // user to sign in.
        b.getSupportFragmentManager().getFragments().get(0).setUserVisibleHint(true);
        await("sign-in opened", () -> shadowOf(b).peekNextStartedActivity() != null);
        assertEquals("com.pelmelin.ui.loginreigster.LoginRegisterActivity", shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void followFeedListsPostsOfFollowedUsersAndTopicsAndAVideoGoesFullScreen() throws Exception {
        // Follows topic 32, whose video (post 42) then appears in the follow feed with post 41.
        server("focusfans/add?token=" + TOKEN + "&type=2&thirdId=32");
        AppCompatActivity a = hostOf(new com.pelmelin.fragment.FashionFragment());
        layout(a.getWindow().getDecorView());
        // Opens the follow tab; the follow feed list is then looked up in the activity's views.
        click(a.findViewById(R.id.fashion_follow));
        RecyclerView outer = a.findViewById(R.id.followfashion_listview);
        // Lays the outer list out on every poll, because the inner list at position 2 is bound
        // only after a layout pass.
        await("posts shown", () -> {
            layout(outer);
            RecyclerView.ViewHolder h = outer.findViewHolderForAdapterPosition(2);
            return h != null && rows((RecyclerView) h.itemView) == 2;
        });
        assertEquals("the create entry and the followed topic", 2, rows((RecyclerView) outer.findViewHolderForAdapterPosition(1).itemView));
        RecyclerView posts = (RecyclerView) outer.findViewHolderForAdapterPosition(2).itemView;
        // newest first: the followed topic's video (42), then the followed user's post (41)
        assertEquals("White shirt day", text(item(posts, 1), R.id.followfashion_item_title));
        // The full-screen control on the video row opens VideoFullActivity.
        click(item(posts, 0).findViewById(R.id.videocontroll_full));
        Activity full = next(a, VideoFullActivity.class);
        assertTrue(full.findViewById(R.id.follow_full_video) != null);
    }

    @Test
    public void videoPostPlaysThroughThePlayerStandIn() throws Exception {
        String url = StubServer.start() + "files/p42.mp4";
        // Gives the media player shadow a 1000 ms file at this URL with no preparation delay, so
        // preparing and playing can succeed.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(url),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        Activity h = host();
        FashionStart.startFashion(h, "42");
        await("a screen started", () -> shadowOf(h).peekNextStartedActivity() != null);
        Intent open = shadowOf(h).getNextStartedActivity();
        // the screen's onResume starts a player that has no source yet (ijk ignores that; the MediaPlayer shadow does not)
        FashionVideoDetailsActivity v = Robolectric.buildActivity(FashionVideoDetailsActivity.class, open).create().start().postCreate(null).visible().get();
        // Passing a surface texture to the screen's listener is what sets the source and starts
        // playback here.
        v.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), 1080, 1920);
        await("playing", () -> v.ijkMediaPlayer.isPlaying());
    }

    @Test
    public void topicsListOpensATopicWithItsPosts() throws Exception {
        // The all-topics screen built directly, with the two seeded topics.
        Activity all = Robolectric.buildActivity(com.priteria.meneotime.ui.activity.AllTopicsActivity.class).setup().get();
        RecyclerView list = all.findViewById(R.id.msgRecyclerView);
        await("topics shown", () -> rows(list) == 2);
        click(item(list, 1));
        Activity topic = next(all, com.priteria.meneotime.ui.activity.TopicActivity.class);
        RecyclerView posts = topic.findViewById(R.id.rv_topic_list);
        await("its posts", () -> rows(posts) == 1);
        assertEquals("#Street style", text(topic, R.id.tv_title_topic));
        // The header shows the topic's title and its post count of one.
        assertEquals("1篇", text(topic, R.id.tv_title_count));
        click(item(posts, 0));
        // The topic's only post is the video, so tapping it opens the video details screen.
        assertEquals(FashionVideoDetailsActivity.class.getName(), shadowOf(topic).getNextStartedActivity().getComponent().getClassName());
    }
}
