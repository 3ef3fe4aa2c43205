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

import static com.priteria.meneotime.ui.activity.GoodsJobsTest.await;
import static com.priteria.meneotime.ui.activity.GoodsJobsTest.click;
import static com.priteria.meneotime.ui.activity.GoodsJobsTest.item;
import static com.priteria.meneotime.ui.activity.GoodsJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The live jobs (issue 21) through the app's own screens, against the stub server, signed in. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {
    private static final String TOKEN = "tk-ann-1";

    @Before
    public void signIn() throws Exception {
        StubServer.start();
        UserInfo user = UserInfo.getInstanceFromJson(new JSONObject("{\"id\":\"1001\",\"token\":\"" + TOKEN + "\",\"name\":\"Ann\"}"));
        MsgCache.get(BaseApplication.getInstance()).put("user_info", user);
    }

    /** A GET of a stub server endpoint; its data. */
    static JsonObject server(String pathAndQuery) {
        try (java.io.InputStream in = new java.net.URL(StubServer.start() + pathAndQuery).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), "UTF-8")).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    static int reminders() {
        return server("remind/getAllliveforUser?token=" + TOKEN).getAsJsonObject("data").get("totalCount").getAsInt();
    }

    @Test
    public void liveListSetsAndCancelsAReminderAndOpensARoomThatPlaysItsStream() throws Exception {
        LiveListNewActivity list = Robolectric.buildActivity(LiveListNewActivity.class, new Intent()).setup().get();
        // the upcoming room's template row, then the room on air
        await("rooms shown", () -> rows(list, R.id.live_recyclerView) == 2);
        int before = reminders();
        View upcoming = item(list, R.id.live_recyclerView, 0);
        click(upcoming.findViewById(R.id.tv_homelive_remind_remind));
        await("reminder set", () -> reminders() == before + 1);
        await("shown as set", () -> item(list, R.id.live_recyclerView, 0).findViewById(R.id.tv_homelive_remind_reminded).getVisibility() == View.VISIBLE);
        click(item(list, R.id.live_recyclerView, 0).findViewById(R.id.tv_homelive_remind_reminded));
        await("reminder cancelled", () -> reminders() == before);

        String playUrl = StubServer.start() + "files/l61.m3u8";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(playUrl), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ConnectivityManager cm = (ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        click(item(list, R.id.live_recyclerView, 1).findViewById(R.id.iv_livelist_stencil_square));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(LiveRoomActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(61, intent.getIntExtra("liveId", 0));
        // the system creates the chat service the room binds to
        LiveRoomChatService chat = Robolectric.buildService(LiveRoomChatService.class).create().get();
        shadowOf(list.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(list, LiveRoomChatService.class), chat.onBind(null));
        // the room moves its input bar on every layout pass, which asks for the next one: frames only as time passes
        ShadowChoreographer.setPaused(true);
        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        java.lang.reflect.Field player = room.aliyunVodPlayer.getClass().getDeclaredField("player");
        player.setAccessible(true);
        assertEquals(DataSource.toDataSource(playUrl), shadowOf((MediaPlayer) player.get(room.aliyunVodPlayer)).getDataSource());
    }
}
