/*
 * Tests the live room's chat over a real socket and the anchor's own page, signing in through the
 * stub server's login endpoint before each test. enterRoom lets the room bind its real chat
 * service, pauses the choreographer and opens room 61, waiting until the room's banner announces
 * the signed-in user. A Viewer connects a second user straight to the chat server address that
 * liveRoom/load returns and exchanges length-prefixed JSON frames with it, so tests check both
 * what the room shows and what the others receive. After each test, leave() closes the room
 * through its own method, then the viewer's socket. The last test drives the chat service alone
 * against a local server socket.
 */
package com.priteria.meneotime.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priteria.baseim.BaseApplication;
import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.MsgCache;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.LiveListShowBean;
import com.priteria.stubserver.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import static com.priteria.meneotime.ui.activity.GoodsJobsTest.click;
import static com.priteria.meneotime.ui.activity.GoodsJobsTest.item;
import static com.priteria.meneotime.ui.activity.GoodsJobsTest.rows;
import static com.priteria.meneotime.ui.activity.LiveJobsTest.await;
import static com.priteria.meneotime.ui.activity.LiveJobsTest.server;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The live room's chat jobs and the anchor page, against the stub server, signed in as Ann. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomJobsTest {
    /**
     * Set by enterRoom, so leave() can close the room even after a failed assertion.
     */
    private LiveRoomActivity room;
    /**
     * Set by tests that need a second viewer; leave() closes its socket.
     */
    private Viewer bo;

    @Before
    public void signIn() throws Exception {
        StubServer.start();
        // The login reply's data becomes the cached user, so the room uses a token and id the
        // server issued.
        JsonObject me = server("user/loginByPassword?phone=13800000001&password=123456").getAsJsonObject("data");
        MsgCache.get(BaseApplication.getInstance()).put("user_info", UserInfo.getInstanceFromJson(new JSONObject(me.toString())));
        CatalogJobsTest.enableClicks();
    }

    @After
    public void leave() throws IOException {
        // leaves the room as its close button does: its chat service goes (its receivers sit on a
        // broadcast manager that outlives the test)
        if (room != null) room.transferLiveListActivity();
        // Looper time lets the work posted by the close run before the viewer's socket goes.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        if (bo != null) bo.socket.close();
    }

    /** A second viewer of room 61 (Bo) on the chat server that liveRoom/load names. */
    static final class Viewer {
        /**
         * One connection to the chat server, with a length-prefixed writer and reader over it.
         */
        final Socket socket;
        final DataOutputStream out;
        final DataInputStream in;

        Viewer() throws IOException {
            // liveRoom/load with the second user's token returns the chat server as host:port,
            // split at the colon into host and port.
            String address = server("liveRoom/load?id=61&token=tk-bo-2").getAsJsonObject("data").get("serverAddress").getAsString();
            socket = new Socket(address.split(":")[0], Integer.parseInt(address.split(":")[1]));
            // A 5 s read timeout makes a blocked read fail instead of hanging the test.
            socket.setSoTimeout(5000);
            out = new DataOutputStream(socket.getOutputStream());
            in = new DataInputStream(socket.getInputStream());
            // The first frame on connecting, type 1 with no content; after it, the room is
            // expected to announce the second viewer's entrance.
            send(1, null);
        }

        /**
         * Each frame is a 4-byte big-endian length from writeInt followed by that many UTF-8 JSON
         * bytes, carrying type, master 1002 and roomId 61; content is left out when null.
         */
        void send(int type, String content) throws IOException {
            JsonObject f = new JsonObject();
            f.addProperty("type", type);
            f.addProperty("master", "1002");
            f.addProperty("roomId", "61");
            if (content != null) f.addProperty("content", content);
            byte[] json = f.toString().getBytes(StandardCharsets.UTF_8);
            out.writeInt(json.length);
            out.write(json);
        }

        /** The next frame of this type from someone else, the room's looper running meanwhile (or 5 s). */
        JsonObject next(int type) throws Exception {
            // Up to 100 polls; fewer than 4 bytes available means no full length prefix yet, so
            // the loop runs the looper and sleeps instead of blocking on read.
            for (int i = 0; i < 100; i++) {
                if (in.available() < 4) {
                    // the room's layout passes hold its messages until a frame: let the clock run
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                    Thread.sleep(30);
                    continue;
                }
                // Reads one whole frame; readFully may block until the rest arrives or the 5 s
                // timeout.
                byte[] json = new byte[in.readInt()];
                in.readFully(json);
                JsonObject f = JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
                // Frames of other types, and frames whose uid is 1002 (this viewer's own), are
                // skipped.
                if (f.get("type").getAsInt() == type && !"1002".equals(f.get("uid").getAsString())) return f;
            }
            // Reached after 100 polls, about 5 s of wall time, with no matching frame.
            throw new AssertionError("no frame of type " + type);
        }
    }

    /** Room 61 opened from the list; the system creates and binds its chat service with the room's intent. */
    LiveRoomActivity enterRoom() throws Exception {
        // Set before the room is built, so the room's bind reaches the real chat service.
        System.setProperty("robolectric.bindRealServices", "true");
        // the room moves its input bar on every layout pass, which asks for the next one: frames only as time passes
        ShadowChoreographer.setPaused(true);
        // Stored in the field for leave() and in an effectively final local for the lambda below.
        LiveRoomActivity opened = room = Robolectric.buildActivity(LiveRoomActivity.class, LiveJobsTest.roomIntent()).setup().get();
        // The banner starting with the signed-in user's name shows the room's own entrance frame
        // was sent and received back.
        await("room announces its own entrance", () -> banner(opened).startsWith("Ann"));
        return opened;
    }

    static String banner(LiveRoomActivity room) {
        // The banner is the view that shows who entered the room.
        return ((TextView) room.findViewById(R.id.textView7)).getText().toString();
    }

    @Test
    public void chatMessageShowsInTheRoomListAndReachesASecondViewer() throws Exception {
        // The viewer joins before the room opens, so it is there to receive the chat frame.
        bo = new Viewer();
        LiveRoomActivity room = enterRoom();
        TextView input = room.findViewById(R.id.edit_liveroom_send);
        input.setText("Hello room");
        // Sending through the editor action is expected to post the message and clear the field,
        // as the last assertion checks.
        input.onEditorAction(4);
        await("message in the room's list", () -> rows(room, R.id.liveroom_recycle) == 1);
        View row = item(room, R.id.liveroom_recycle, 0);
        // The list row shows the sender's name followed by a colon.
        assertEquals("Ann:", ((TextView) row.findViewById(R.id.tv_liveroom_user)).getText().toString());
        assertEquals("Hello room", ((TextView) row.findViewById(R.id.tv_liveroom_content)).getText().toString());
        // The second viewer must get a type 4 frame with the text and the sender's user name.
        JsonObject got = bo.next(4);
        assertEquals("Hello room", got.get("content").getAsString());
        assertEquals("Ann", got.get("userName").getAsString());
        assertEquals("", input.getText().toString());
    }

    @Test
    public void likesAreCountedAndShownToTheOthers() throws Exception {
        bo = new Viewer();
        LiveRoomActivity room = enterRoom();
        ViewGroup likes = room.findViewById(R.id.likeview);
        bo.send(5, null);
        // A type 5 frame from the viewer adds one floating child to the like view.
        await("Bo's like floats up in the room", () -> likes.getChildCount() == 1);
        click(room.findViewById(R.id.iv_liveroom_like));
        JsonObject got = bo.next(5);
        assertEquals("1001", got.get("uid").getAsString());
        // After the viewer's like and the room's own tap, the frame from uid 1001 carries 2 as its
        // content.
        assertEquals("2", got.get("content").getAsString());
    }

    @Test
    public void enteringAndLeavingAreAnnounced() throws Exception {
        LiveRoomActivity room = enterRoom();
        // lookNum is the room's private viewer count; with only the room itself connected it is 1.
        java.lang.reflect.Field viewers = LiveRoomActivity.class.getDeclaredField("lookNum");
        viewers.setAccessible(true);
        assertEquals(1, viewers.getInt(room));
        bo = new Viewer();
        // The second viewer's entry frame changes the banner and raises the count to 2.
        await("Bo's entrance shown", () -> banner(room).equals("Bo  进入了房间"));
        assertEquals(2, viewers.getInt(room));
        bo.send(2, null);
        // The type 2 frame from the viewer brings the count back to 1; the checked reflection
        // exception is wrapped because BooleanSupplier cannot throw it.
        await("Bo's leaving counted", () -> { try { return viewers.getInt(room) == 1; } catch (IllegalAccessException e) { throw new AssertionError(e); } });
    }

    /** The room's anchor menu (a tap on the avatar, once the anchor is shown): its item. */
    static void menu(LiveRoomActivity room, int item) throws Exception {
        // The avatar is tapped only once the anchor's name shows, meaning the anchor data the menu
        // acts on has loaded.
        await("anchor shown", () -> "Cy".equals(((TextView) room.findViewById(R.id.tv_liveroom_name)).getText().toString()));
        click(room.findViewById(R.id.iv_liveroom_owicon));
        android.app.Dialog menu = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        click(menu.findViewById(item));
        // Choosing any menu item is expected to close the menu.
        org.junit.Assert.assertFalse(menu.isShowing());
    }

    /** The anchor's page, from the room's menu (个人中心). */
    static LiveOwnCenterActivity anchorPage(LiveRoomActivity room) throws Exception {
        menu(room, R.id.dialog_live_center);
        // The menu item starts the anchor's page from the room, and next() builds it.
        LiveOwnCenterActivity page = (LiveOwnCenterActivity) GoodsJobsTest.next(room, LiveOwnCenterActivity.class);
        // The page's name field shows the anchor once its data loads.
        await("anchor's page", () -> "Cy".equals(((TextView) page.findViewById(R.id.owncenter_owname)).getText().toString()));
        return page;
    }

    @Test
    public void anchorPageShowsTheAnchorAndTheirRoom() throws Exception {
        LiveOwnCenterActivity page = anchorPage(enterRoom());
        // The page keeps the room it was opened from.
        assertEquals(61, page.getLiveId());
        ViewPager pages = page.findViewById(R.id.viewpager_owncenter);
        assertEquals(2, pages.getAdapter().getCount());
        // The first page's fragment receives the room id as its LiveRoomId argument.
        assertEquals(61, ((Fragment) pages.getAdapter().instantiateItem(pages, 0)).getArguments().getInt("LiveRoomId"));
        pages.setCurrentItem(1);
        // Switching to the second page and idling lets it bind the anchor's id and description.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("61", ((TextView) page.findViewById(R.id.tv_owncenter_id)).getText().toString());
        assertEquals("Designer.", ((TextView) page.findViewById(R.id.tv_owncenter_desc)).getText().toString());
    }

    @Test
    public void anchorPageListsTheAnchorsRoomsOnAirAndUpcoming() throws Exception {
        LiveOwnCenterActivity page = anchorPage(enterRoom());
        // The anchor's rooms: one on air and one upcoming.
        await("Cy's two rooms", () -> rows(page, R.id.recycler_owncenter) == 2);
        com.scwang.smartrefresh.layout.SmartRefreshLayout more = page.findViewById(R.id.owncenter_refreshLayout);
        GoodsJobsTest.pullUp(more);
        // The load ends when the refresh layout stops loading; the row count then shows page 2
        // added nothing.
        await("page 2 answered", () -> !more.isLoading());
        assertEquals("page 2 is empty", 2, rows(page, R.id.recycler_owncenter));
        View onAir = item(page, R.id.recycler_owncenter, 0), upcoming = item(page, R.id.recycler_owncenter, 1);
        assertEquals("Cy", ((TextView) onAir.findViewById(R.id.tv_owname)).getText().toString());
        assertEquals("Trying on the new dresses.", ((TextView) onAir.findViewById(R.id.tv_liveitem_title)).getText().toString());
        assertEquals("Dresses encore", ((TextView) upcoming.findViewById(R.id.tv_liveitem_title3)).getText().toString());
        assertEquals("2030-06-08 20:00开播", ((TextView) upcoming.findViewById(R.id.tv_livenotice_time)).getText().toString());
        assertEquals("not reminded yet", "加入提醒", ((TextView) upcoming.findViewById(R.id.btn_liveitem_focus)).getText().toString());
        // the room on air opens as the live list opens it
        click(onAir.findViewById(R.id.fr_liveitem));
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(LiveRoomActivity.class.getName(), opened.getComponent().getClassName());
        // The started intent carries the room both as a serializable LiveListShowBean and as the
        // plain liveId extra.
        assertEquals(61, ((LiveListShowBean) opened.getSerializableExtra("LiveListShowBean")).getLiveId());
        assertEquals(61, opened.getIntExtra("liveId", 0));
    }

    /** Bo's page, as a room of Bo's (62) opens it: two upcoming rooms, with Linen shirt (101) and with 102. */
    static LiveOwnCenterActivity bosPage() throws Exception {
        // A bean with only liveId 62 is what selects the page's anchor.
        LiveListShowBean room = new LiveListShowBean();
        room.setLiveId(62);
        LiveOwnCenterActivity page = Robolectric.buildActivity(LiveOwnCenterActivity.class, new Intent()
                .putExtra("userInfo", (java.io.Serializable) MsgCache.get(BaseApplication.getInstance()).getAsObject("user_info"))
                .putExtra("dataBean", room)).setup().get();
        // The page is returned only after both of the anchor's rooms are listed.
        await("Bo's two rooms", () -> rows(page, R.id.recycler_owncenter) == 2);
        return page;
    }

    @Test
    public void anchorPagesRowsOpenTheirOwnGoods() throws Exception {
        LiveOwnCenterActivity page = bosPage();
        for (int row = 0; row < 2; row++) {
            // Each row has its own nested goods list; its first item must open that row's goods,
            // 101 for row 0 and 102 for row 1.
            android.support.v7.widget.RecyclerView goods = item(page, R.id.recycler_owncenter, row).findViewById(R.id.recycler_liveitem);
            click(goods.findViewHolderForAdapterPosition(0).itemView);
            GoodsDetailActivity detail = (GoodsDetailActivity) GoodsJobsTest.next(GoodsJobsTest.next(page, WebPageModule.class), GoodsDetailActivity.class);
            assertEquals(String.valueOf(101 + row), detail.id);
        }
    }

    @Test
    public void anchorPagesRowTakesAndCancelsItsReminder() throws Exception {
        LiveOwnCenterActivity page = bosPage();
        // Baseline reminder count, so the set and cancel can be checked as one up and back.
        int before = LiveJobsTest.reminders();
        click(item(page, R.id.recycler_owncenter, 0).findViewById(R.id.btn_liveitem_focus));
        await("reminded, and shown", () -> LiveJobsTest.reminders() == before + 1 && "已提醒".equals(remindLabel(page)));
        click(item(page, R.id.recycler_owncenter, 0).findViewById(R.id.btn_liveitem_focus));
        // The second tap on the same button cancels; both the server count and the label must
        // return.
        await("cancelled, and shown", () -> LiveJobsTest.reminders() == before && "加入提醒".equals(remindLabel(page)));
    }

    static String remindLabel(LiveOwnCenterActivity page) {
        // The label of row 0's remind button, read fresh on each call since the row may be
        // rebound.
        return ((TextView) item(page, R.id.recycler_owncenter, 0).findViewById(R.id.btn_liveitem_focus)).getText().toString();
    }

    @Test
    public void anchorPageFollowsAndUnfollowsTheAnchor() throws Exception {
        TextView follow = anchorPage(enterRoom()).findViewById(R.id.btn_owncenter_focus);
        click(follow);
        // The button shows the unfollow label once following, and the follow label again after the
        // second tap.
        await("followed, and shown", () -> LiveJobsTest.followsAnchor() && "取消关注".equals(follow.getText().toString()));
        click(follow);
        await("unfollowed, and shown", () -> !LiveJobsTest.followsAnchor() && "关注".equals(follow.getText().toString()));
    }

    @Test
    public void avatarMenusFollowIsStoredAndTheRoomKnowsIt() throws Exception {
        LiveRoomActivity room = enterRoom();
        menu(room, R.id.dialog_live_focus);
        await("anchor followed", LiveJobsTest::followsAnchor);
        // The room's own flag must follow the server, since the room's follow button acts on it.
        await("the room knows it", () -> LiveJobsTest.roomFollows(room));
        // so the room's own follow button now unfollows
        click(room.findViewById(R.id.im_liveroom_ow));
        await("anchor unfollowed", () -> !LiveJobsTest.followsAnchor());
    }

    @Test
    public void fourFailedHeartbeatsScheduleAReconnect() throws Exception {
        // A server socket on a free loopback port with a backlog of 1 acts as the chat server for
        // the service alone.
        try (java.net.ServerSocket chatServer = new java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            // The service reads the room, host, port as a string and master from its intent.
            Intent intent = new Intent().putExtra("roomId", "61").putExtra("HOST", "127.0.0.1")
                    .putExtra("PORT", String.valueOf(chatServer.getLocalPort())).putExtra("master", "1001");
            com.priteria.meneotime.service.LiveRoomChatService chat =
                    Robolectric.buildService(com.priteria.meneotime.service.LiveRoomChatService.class, intent).create().bind().get();
            try (Socket s = chatServer.accept()) {
                DataOutputStream out = new DataOutputStream(s.getOutputStream());
                // A type 3 frame with success false, written four times back to back, each with
                // its length prefix.
                byte[] refused = "{\"type\":3,\"success\":false}".getBytes(StandardCharsets.UTF_8);
                java.lang.reflect.Field handler = chat.getClass().getDeclaredField("handler");
                handler.setAccessible(true);
                // The service's private handler is where a reconnect is queued.
                android.os.Handler reconnect = (android.os.Handler) handler.get(chat);
                for (int i = 0; i < 4; i++) {
                    out.writeInt(refused.length);
                    out.write(refused);
                }
                // After the four refusals, the handler must hold a pending CONNECT_SERVIE_ACTION
                // message.
                await("reconnect scheduled", () -> reconnect.hasMessages(com.priteria.meneotime.service.LiveRoomChatService.CONNECT_SERVIE_ACTION));
                // onDestroy is called directly so the service stops before the sockets close.
                chat.onDestroy();
            }
        }
    }
}
