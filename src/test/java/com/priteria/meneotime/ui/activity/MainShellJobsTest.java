/*
 * Robolectric tests that drive PriteriaMainActivity against the StubServer data reseeded before
 * each test, covering the start-up update dialog, the two-press back exit, push tags and the
 * unread-notice dot after sign-in, and the mine tab's profile. Each test first changes the
 * server's data or the cached user, and only then builds the activity, because the activity reads
 * both while it starts. Background work is waited for through await, which moves the main looper
 * on and also lets real time pass. Dialogs are found by a view they contain, using shown.
 */
package com.priteria.meneotime.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelmelin.utils.ExternalStorageManager;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.Permission;
import java.time.Duration;
import java.util.Set;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The main shell's jobs: update check, back to exit, push start, the Mine tab right after start. */
@RunWith(RobolectricTestRunner.class)
public class MainShellJobsTest {

    /**
     * Runs FashionFeedJobsTest.seeded() before every test; the tests below read and edit the
     * served data through HomeJobsTest.db() only after this has run.
     */
    @Before
    public void seededServer() throws Exception {
        com.pelmelin.activity.FashionFeedJobsTest.seeded();
    }

    /**
     * The JSON is built by joining strings, so a quote or backslash in id, token or name would
     * break the parse. The user is stored in MsgCache under "user_info", and each test calls this
     * before building the activity.
     */
    static void signIn(String id, String token, String name) throws Exception {
        UserInfo user = UserInfo.getInstanceFromJson(new JSONObject("{\"id\":\"" + id + "\",\"token\":\"" + token + "\",\"name\":\"" + name + "\"}"));
        MsgCache.get(BaseApplication.getInstance()).put("user_info", user);
    }

    /**
     * Makes at most 200 rounds; each round advances the main looper's clock by 25 ms and sleeps 25
     * ms of real time so network threads can finish, which gives roughly 5 s of each. The
     * condition is checked once more at the end and fails the test with the text in what; a
     * condition that is true after 3 rounds stops the loop at i = 3.
     */
    static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
        assertTrue(what, done.getAsBoolean());
    }

    /**
     * Returns the first dialog that is showing and holds a view with this id; null if there is
     * none. ProgressDialogs are skipped because they can also hold android.R.id.message, which
     * would hide the result dialog that the download test looks for.
     */
    static Dialog shown(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null && !(d instanceof android.app.ProgressDialog)) return d;
        }
        return null;
    }

    @Test
    public void aHigherVersionShowsTheUpdateDialogAndItsDownloadComesFromTheServer() throws Exception {
        // Both edits are made before the activity is built, so its start-up version check sees
        // versionCode 26 and the title that the dialog must show.
        HomeJobsTest.db().getAsJsonObject("version").addProperty("versionCode", 26);
        HomeJobsTest.db().getAsJsonObject("version").addProperty("title", "Version 2.6");
        Robolectric.buildActivity(PriteriaMainActivity.class).setup();
        await("update dialog", () -> shown(R.id.y_updatedialog_button) != null);
        Dialog update = shown(R.id.y_updatedialog_button);
        assertEquals("Version 2.6", ((TextView) update.findViewById(R.id.y_updatedialog_title)).getText().toString());

        update.findViewById(R.id.y_updatedialog_button).performClick();
        await("the download ends", () -> shown(android.R.id.message) != null);
        // the stand-in's package is no build signed like the app: it is kept, not installed, and a retry is offered
        assertEquals("下载失败，请重试。", ((TextView) shown(android.R.id.message).findViewById(android.R.id.message)).getText().toString());
        // Exactly one file is expected in the APK folder, and its length must equal the
        // Content-Length the server reports for the same path, so only a complete download passes.
        File[] apks = new File(ExternalStorageManager.getApkPath()).listFiles();
        assertEquals(1, apks.length);
        HttpURLConnection served = (HttpURLConnection) new URL(StubServer.start() + "download/meneotime.apk").openConnection();
        assertEquals(served.getContentLength(), apks[0].length());
    }

    @Test
    public void backOnceShowsTheHintTwiceClosesEveryScreen() throws Exception {
        PriteriaMainActivity main = Robolectric.buildActivity(PriteriaMainActivity.class).setup().get();
        Activity other = Robolectric.buildActivity(GetBackComActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals(main.getString(R.string.main_str_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // Allows every permission, so installing the manager and the rest of the test still work,
        // but turns System.exit into a SecurityException that carries the status. The second back
        // press then ends in the catch block instead of stopping the JVM that runs the tests; the
        // finally block removes the manager again.
        SecurityManager exitRefused = new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        };
        System.setSecurityManager(exitRefused);
        try {
            main.dispatchKeyEvent(back);
            fail("the second press ends the process");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // Checked after the exit was refused: the second press must have finished both the main
        // screen and the other open activity before it called exit.
        assertTrue(main.isFinishing() && other.isFinishing());
    }

    @Test
    public void afterSignInPushGetsTheUsersTagAndUnreadNoticesMarkTheFashionTab() throws Exception {
        // Cy starts to follow Ann: a notice Ann has not read yet
        new URL(StubServer.start() + "focusfans/add?token=tk-cy-3&type=5&thirdId=1001").openStream().close();
        // The id 1001 matches the thirdId followed above, so the notice belongs to the signed-in
        // user.
        signIn("1001", "tk-ann-1", "Ann");
        PriteriaMainActivity main = Robolectric.buildActivity(PriteriaMainActivity.class).setup().get();
        View dot = main.findViewById(R.id.fashion_rot);
        // The dot starts INVISIBLE and turns VISIBLE only after the unread notice comes back from
        // the server, which is why the test waits.
        assertEquals(View.INVISIBLE, dot.getVisibility());
        await("red dot", () -> dot.getVisibility() == View.VISIBLE);
        // Reads JPushInterface's private static tags field by reflection; after start-up it must
        // hold exactly the user's id as the only tag.
        java.lang.reflect.Field tags = cn.jpush.android.api.JPushInterface.class.getDeclaredField("tags");
        tags.setAccessible(true);
        assertEquals(Set.of("1001"), tags.get(null));
    }

    @Test
    public void theMineTabRightAfterStartShowsTheSignedInUser() throws Exception {
        signIn("1001", "tk-ann-1", "Ann");
        PriteriaMainActivity main = Robolectric.buildActivity(PriteriaMainActivity.class).setup().get();
        // The tab is clicked right after setup without idling first; the profile loads
        // asynchronously, so the name is polled.
        main.findViewById(R.id.main_bottom_btn_mine).performClick();
        TextView name = main.findViewById(R.id.mine_name);
        await("profile", () -> "Ann".contentEquals(name.getText()));
    }
}
