/*
 * Exercises the live list, live search and live room screens under Robolectric against the stub
 * server, signed in with a cached user and with clicks enabled. Most tests open a screen, wait for
 * its rows, tap a view, and then either check the server's state through a plain HTTP GET, such as
 * the reminder count or the follow flag, or check the intent the screen started. openRoom
 * registers a real chat service binder and pauses the choreographer before building the live room,
 * so its frames advance only as await idles the looper. server, await, reminders, roomIntent,
 * openRoom, followsAnchor and roomFollows are shared with the live room tests.
 */
package com.priteria.meneotime.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priteria.baseim.BaseApplication;
import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.MsgCache;
import com.priteria.meneotime.R;
import com.priteria.meneotime.service.LiveRoomChatService;
import com.priteria.stubserver.StubServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import static com.priteria.meneotime.ui.activity.GoodsJobsTest.click;
import static com.priteria.meneotime.ui.activity.GoodsJobsTest.item;
import static com.priteria.meneotime.ui.activity.GoodsJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The live jobs through the app's own screens, against the stub server, signed in. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {
    /**
     * The same token is used for the cached user and the direct server queries, so the screens and
     * the checks see one account's reminders and follows.
     */
    private static final String TOKEN = "tk-ann-1";

    @Before
    public void signIn() throws Exception {
        // The server is started before the user is cached and before any screen opens.
        StubServer.start();
        UserInfo user = UserInfo.getInstanceFromJson(new JSONObject("{\"id\":\"1001\",\"token\":\"" + TOKEN + "\",\"name\":\"Ann\"}"));
        MsgCache.get(BaseApplication.getInstance()).put("user_info", user);
        // Enabled here so every test's clicks reach their listeners.
        CatalogJobsTest.enableClicks();
    }

    /** A GET of a stub server endpoint; its data. */
    static JsonObject server(String pathAndQuery) {
        // StubServer.start() yields the base URL the path and query are appended to; the whole
        // reply is read and parsed as a UTF-8 JSON object.
        try (java.io.InputStream in = new java.net.URL(StubServer.start() + pathAndQuery).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), "UTF-8")).getAsJsonObject();
        } catch (java.io.IOException e) {
            // An I/O failure becomes an unchecked AssertionError, which lets lambdas passed to
            // await call this method even though BooleanSupplier cannot throw checked exceptions.
            throw new AssertionError(e);
        }
    }

    /** Waits for a reply, letting the room's clock run (its frames wait for time to pass). */
    static void await(String what, java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of 20 ms looper time and 30 ms sleep, so up to about 6 s of looper time
        // and 9 s of wall time before the final check fails.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(30);
        }
        org.junit.Assert.assertTrue(what, done.getAsBoolean());
    }

    static int reminders() {
        // The server's total count of this token's reminders; the tests compare it with a count
        // taken before each tap, so they do not depend on what the store already holds.
        return server("remind/getAllliveforUser?token=" + TOKEN).getAsJsonObject("data").get("totalCount").getAsInt();
    }

    @Test
    public void liveListSetsAndCancelsAReminderOnEachOfAnAnchorsRoomsAndOpensARoomThatPlaysItsStream() throws Exception {
        // An empty intent, as the list is opened without extras.
        LiveListNewActivity list = Robolectric.buildActivity(LiveListNewActivity.class, new Intent()).setup().get();
        // a template row for each upcoming room (Bo's 62 and 63, Cy's 64), then the room on air
        await("rooms shown", () -> rows(list, R.id.live_recyclerView) == 4);
        // The baseline: each set and cancel must move the count by exactly one and back.
        int before = reminders();
        // Rows 0 and 1 are the anchor's two upcoming rooms; row is copied to an effectively final
        // local so the lambdas can capture it.
        for (int i = 0; i < 2; i++) {
            int row = i;
            assertEquals("Bo", ((TextView) item(list, R.id.live_recyclerView, row).findViewById(R.id.tv_item_liverecycler_remindtitle)).getText().toString());
            click(item(list, R.id.live_recyclerView, row).findViewById(R.id.tv_homelive_remind_remind));
            await("reminder set", () -> reminders() == before + 1);
            // The reminded view becoming visible shows the row switched state after the server
            // accepted the reminder.
            await("shown as set", () -> item(list, R.id.live_recyclerView, row).findViewById(R.id.tv_homelive_remind_reminded).getVisibility() == View.VISIBLE);
            click(item(list, R.id.live_recyclerView, row).findViewById(R.id.tv_homelive_remind_reminded));
            // Tapping the reminded view cancels, so each pass of the loop leaves the count at its
            // starting value.
            await("reminder cancelled", () -> reminders() == before);
        }

        String playUrl = StubServer.start() + "files/l61.m3u8";
        // Robolectric's shadow player needs media info registered for a data source before it will
        // play it; here it is 1000 ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(playUrl), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ConnectivityManager cm = (ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports an active, connected Wi-Fi network to the screen before the room is opened.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Row 3 is the room on air, after the three upcoming rows.
        click(item(list, R.id.live_recyclerView, 3).findViewById(R.id.iv_livelist_stencil_square));
        // Two seconds of looper time let the tap's work post the start of the room.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(LiveRoomActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(61, intent.getIntExtra("liveId", 0));
        // openRoom is used so that the room's chat service binding is in place when the started
        // intent is built into an activity.
        LiveRoomActivity room = openRoom(intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The player wrapper's private player field holds the MediaPlayer, whose shadow records
        // the data source the room set.
        java.lang.reflect.Field player = room.aliyunVodPlayer.getClass().getDeclaredField("player");
        player.setAccessible(true);
        assertEquals(DataSource.toDataSource(playUrl), shadowOf((MediaPlayer) player.get(room.aliyunVodPlayer)).getDataSource());
    }

    @Test
    public void roomOnWifiKeepsPlayingWhenTheConnectivityBroadcastComes() throws Exception {
        // A 600000 ms duration keeps playback running through the whole test.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(StubServer.start() + "files/l61.m3u8"), new ShadowMediaPlayer.MediaInfo(600000, 0));
        ConnectivityManager cm = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is set up before the room opens, so the room starts on Wi-Fi.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        LiveRoomActivity room = openRoom(roomIntent());
        java.lang.reflect.Field field = room.aliyunVodPlayer.getClass().getDeclaredField("player");
        field.setAccessible(true);
        MediaPlayer player = (MediaPlayer) field.get(room.aliyunVodPlayer);
        // The broadcast is sent only once playback has started, so the check below shows it kept
        // playing rather than never starting.
        await("playing", player::isPlaying);
        // as on each return to the room: the sticky connectivity broadcast, on Wi-Fi (no prompt)
        room.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // After 200 ms of looper time for the receiver to run, the player must still be playing.
        org.junit.Assert.assertTrue(player.isPlaying());
    }

    @Test
    public void liveRowShowsEitherItsRemindOrItsLiveState() throws Exception {
        LiveListNewActivity list = Robolectric.buildActivity(LiveListNewActivity.class, new Intent()).setup().get();
        // Four rows: three upcoming rooms, then the one on air.
        await("rooms shown", () -> rows(list, R.id.live_recyclerView) == 4);
        // an upcoming room: its owner and the remind button, none of the live state's views
        View upcoming = item(list, R.id.live_recyclerView, 0);
        org.junit.Assert.assertTrue(upcoming.findViewById(R.id.tv_homelive_remind_remind).isShown());
        org.junit.Assert.assertTrue(upcoming.findViewById(R.id.tv_item_liverecycler_remindtitle).isShown());
        org.junit.Assert.assertFalse(upcoming.findViewById(R.id.tv_homelive_remind_reminded).isShown());
        org.junit.Assert.assertFalse(upcoming.findViewById(R.id.tv_item_liverecycler_horizontal_title).isShown());
        // the room on air: its name, none of the remind state's views
        View onAir = item(list, R.id.live_recyclerView, 3);
        org.junit.Assert.assertTrue(onAir.findViewById(R.id.tv_item_liverecycler_horizontal_title).isShown());
        org.junit.Assert.assertFalse(onAir.findViewById(R.id.tv_homelive_remind_remind).isShown());
        org.junit.Assert.assertFalse(onAir.findViewById(R.id.tv_item_liverecycler_remindtitle).isShown());
    }

    /** Taps an upcoming room's 加入提醒: the server keeps the reminder and the row shows it (then it is cancelled). */
    static void remindsRow(android.app.Activity screen, int list, int row, int room) throws InterruptedException {
        int before = reminders();
        // The row's focus button is the remind control in this older list layout.
        click(item(screen, list, row).findViewById(R.id.btn_liveitem_focus));
        // Both halves must hold together: the server stored one more reminder and the button now
        // shows the reminded label.
        await("reminded, and shown", () -> reminders() == before + 1 && "已提醒".equals(((TextView) item(screen, list, row).findViewById(R.id.btn_liveitem_focus)).getText().toString()));
        // The reminder is deleted directly on the server, with the room passed as goodsId, so the
        // count returns to its earlier value without going through the screen.
        server("liveRoom/delAdvancePush?type=3&goodsId=" + room + "&token=" + TOKEN);
    }

    @Test
    public void liveListsUpcomingRoomTakesAReminder() throws Exception {
        // This list shows the room on air first, so its rows run in the reverse order to
        // LiveListNewActivity's.
        LiveListActivity list = Robolectric.buildActivity(LiveListActivity.class, new Intent()).setup().get();
        // the room on air, then the upcoming rooms 62, 63 and 64
        await("rooms shown", () -> rows(list, R.id.live_recyclerView) == 4);
        // Row 3 is upcoming room 64.
        remindsRow(list, R.id.live_recyclerView, 3, 64);
    }

    @Test
    public void liveListShowsNoReminderTheServerRefused() throws Exception {
        // a session the server no longer knows: the list still shows, the reminder is refused
        MsgCache.get(BaseApplication.getInstance()).put("user_info", UserInfo.getInstanceFromJson(new JSONObject("{\"id\":\"1001\",\"token\":\"tk-gone\"}")));
        LiveListActivity list = Robolectric.buildActivity(LiveListActivity.class, new Intent()).setup().get();
        await("rooms shown", () -> rows(list, R.id.live_recyclerView) == 4);
        click(item(list, R.id.live_recyclerView, 3).findViewById(R.id.btn_liveitem_focus));
        // The tap is expected to show a dialog; its closing marks that the server has answered.
        await("answered", () -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // The button keeps the not-reminded label because the server refused.
        assertEquals("加入提醒", ((TextView) item(list, R.id.live_recyclerView, 3).findViewById(R.id.btn_liveitem_focus)).getText().toString());
    }

    /** The live search, its keyboard's search action on this text: the rooms found. */
    static LiveSearchActivity search(String text, int found) throws InterruptedException {
        LiveSearchActivity search = Robolectric.buildActivity(LiveSearchActivity.class, new Intent()).setup().get();
        TextView edit = search.findViewById(R.id.edit_live_top);
        // The text is set and the search action is sent straight to the field, which runs the
        // search.
        edit.setText(text);
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // The search waits for an exact row count, so extra or missing results time out with this
        // message.
        await("rooms found", () -> rows(search, R.id.live_search_recyclerView) == found);
        return search;
    }

    @Test
    public void liveSearchsUpcomingRoomTakesAReminder() throws Exception {
        // Bo's two upcoming rooms
        remindsRow(search("Linen", 2), R.id.live_search_recyclerView, 0, 62);
    }

    @Test
    public void liveSearchOpensTheRoomOnAir() throws Exception {
        // the room on air (61), then Cy's upcoming 64
        LiveSearchActivity search = search("dresses", 2);
        // Row 0 is the room on air, 61.
        click(item(search, R.id.live_search_recyclerView, 0).findViewById(R.id.fr_liveitem));
        // the room reads the signed-in user as it opens, and shows the room's anchor
        LiveRoomActivity room = openRoom(shadowOf(search).getNextStartedActivity());
        await("anchor shown", () -> "Cy".equals(((TextView) room.findViewById(R.id.tv_liveroom_name)).getText().toString()));
    }

    @Test
    public void liveListOpensTheRoomOnAir() throws Exception {
        LiveListActivity list = Robolectric.buildActivity(LiveListActivity.class, new Intent()).setup().get();
        await("rooms shown", () -> rows(list, R.id.live_recyclerView) == 4);
        // Row 0 of this list is the room on air.
        click(item(list, R.id.live_recyclerView, 0).findViewById(R.id.fr_liveitem));
        assertEquals(61, shadowOf(list).getNextStartedActivity().getIntExtra("liveId", 0));
    }

    @Test
    public void roomGoodsPopUpListsTheRoomsGoodsAndOpensOne() throws Exception {
        LiveRoomActivity room = openRoom(roomIntent());
        // The goods icon opens a pop-up window rather than an activity, so the ShadowApplication's
        // latest pop-up is awaited.
        click(room.findViewById(R.id.iv_liveroom_goods));
        await("goods pop-up", () -> shadowOf(room.getApplication()).getLatestPopupWindow() != null);
        RecyclerView goods = shadowOf(room.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.liveroom_goods_recyclerView);
        // The room has two goods, and position 0 is expected to open goods 103.
        assertEquals(2, goods.getAdapter().getItemCount());
        // Laid out so the holder at position 0 exists before it is clicked.
        GoodsJobsTest.layout(goods);
        click(goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_pop_liveroom_goods));
        // As on the home, the tap goes through WebPageModule before the goods detail opens.
        GoodsDetailActivity detail = (GoodsDetailActivity) GoodsJobsTest.next(GoodsJobsTest.next(room, com.priteria.meneotime.WebPageModule.class), GoodsDetailActivity.class);
        assertEquals("103", detail.id);
    }

    @Test
    public void followingTheAnchorFromTheRoomChangesTheServersState() throws Exception {
        LiveRoomActivity room = openRoom(roomIntent());
        // The follow control is used only after the anchor's name is shown, which means the room's
        // anchor data has loaded.
        await("anchor shown", () -> "Cy".equals(((TextView) room.findViewById(R.id.tv_liveroom_name)).getText().toString()));
        click(room.findViewById(R.id.im_liveroom_ow));
        // The first tap follows and the second unfollows; both are checked on the server, and the
        // room's own flag is checked in between.
        await("anchor followed", LiveJobsTest::followsAnchor);
        await("the room knows", () -> roomFollows(room));
        click(room.findViewById(R.id.im_liveroom_ow));
        await("anchor unfollowed", () -> !followsAnchor());
    }

    /** The room's follow state, which its follow icon shows. */
    static boolean roomFollows(LiveRoomActivity room) {
        try {
            // Reads the room's private isFocus flag by reflection; a missing field surfaces as an
            // AssertionError so lambdas can call this.
            java.lang.reflect.Field focus = LiveRoomActivity.class.getDeclaredField("isFocus");
            focus.setAccessible(true);
            return focus.getBoolean(room);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static boolean followsAnchor() {
        // Asks the server directly whether this token's user follows the anchor of room 61.
        return server("liveRoom/queryAnchorInformation?liveRoomId=61&token=" + TOKEN).getAsJsonObject("data").get("isFocus").getAsBoolean();
    }

    /** The room on air as the live list starts it. */
    static Intent roomIntent() {
        // Builds the same extras the live list passes: the cached user, which must be Serializable
        // for the cast, the room's stream URL, canLiveListStart and liveId 61.
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LiveRoomActivity.class)
                .putExtra("userInfo", (java.io.Serializable) MsgCache.get(BaseApplication.getInstance()).getAsObject("user_info"))
                .putExtra("playUrl", StubServer.start() + "files/l61.m3u8").putExtra("canLiveListStart", true).putExtra("liveId", 61);
    }

    static LiveRoomActivity openRoom(Intent intent) {
        // the system creates the chat service the room binds to
        LiveRoomChatService chat = Robolectric.buildService(LiveRoomChatService.class).create().get();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(org.robolectric.RuntimeEnvironment.getApplication(), LiveRoomChatService.class), chat.onBind(null));
        // the room moves its input bar on every layout pass, which asks for the next one: frames only as time passes
        ShadowChoreographer.setPaused(true);
        return Robolectric.buildActivity(LiveRoomActivity.class, intent).setup().get();
    }
}
