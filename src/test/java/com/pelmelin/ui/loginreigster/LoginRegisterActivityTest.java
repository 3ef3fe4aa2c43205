/*
 * Drives LoginRegisterActivity under Robolectric against StubServer by typing into the phone,
 * password and code fields and clicking. After each click it idles the main looper until a toast
 * appears or the screen finishes. The password tests click the switch button first; the code test
 * leaves the screen as opened, asks the server for a code, then reads that code back from the
 * server's store by reflection. Success means UserLogin and StringUtils both report a signed-in
 * user, the screen finishes, and exactly one Event.UserLogin is posted on EventBus.
 */
package com.pelmelin.ui.loginreigster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelmelin.model.Event;
import com.pelmelin.model.UserLogin;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/** Sign-in from the app's side, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterActivityTest {

    /**
     * A subscriber that counts Event.UserLogin posts; the test expects exactly one for the
     * successful sign-in.
     */
    public static class SignIns {
        int count;

        @Subscribe
        public void onUserLogin(Event.UserLogin event) {
            count++;
        }
    }

    private LoginRegisterActivity activity;

    @Before
    public void open() {
        // Runs before every test, so the server is up before the activity is built and set up.
        StubServer.start();
        activity = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks and idles the main looper (ButterKnife lets the next click through only then). */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the reply has been handled (or 5 s pass). */
    private static boolean await(Callable<Boolean> done) throws Exception {
        // Returns the condition's last value instead of failing, so a test can also assert that
        // nothing happened, as emptyPhoneSendsNothing does after the full wait.
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.call();
    }

    /**
     * True once any toast has been shown; only the latest toast's text is checked.
     */
    private static final Callable<Boolean> TOAST = () -> ShadowToast.getLatestToast() != null;

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneSignsIn() throws Exception {
        click(R.id.loginreigster_switchbutton);
        type(R.id.loginregister_username, "13800000001");
        type(R.id.loginregister_password, "wrong-pw");
        click(R.id.loginregister_button_t);
        assertTrue(await(TOAST));
        // The refusal arrives as this toast text, while the user stays signed out and the screen
        // stays open.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserLogin.isLogin());
        assertFalse(StringUtils.isUserLogin());
        assertFalse(activity.isFinishing());

        SignIns signIns = new SignIns();
        // EventBus.getDefault() is shared by the whole process, so the subscriber is removed in
        // finally even if an assertion fails.
        EventBus.getDefault().register(signIns);
        try {
            type(R.id.loginregister_password, "123456");
            click(R.id.loginregister_button_t);
            assertTrue(await(() -> activity.isFinishing()));
            assertEquals(1, signIns.count);
        } finally {
            EventBus.getDefault().unregister(signIns);
        }
        assertTrue(UserLogin.isLogin());
        assertTrue(StringUtils.isUserLogin());
        // 1001 is the id the server returns for phone 13800000001.
        assertEquals("1001", WebPageModule.getUserId_2());
    }

    @Test
    public void emptyPhoneSendsNothing() throws Exception {
        click(R.id.loginreigster_switchbutton);
        type(R.id.loginregister_password, "123456");
        click(R.id.loginregister_button_t);
        // With no phone, neither a toast nor finishing should occur within the full wait of about
        // 5 s.
        assertFalse(await(TOAST) || activity.isFinishing());
        assertFalse(UserLogin.isLogin());
    }

    @Test
    public void codeModeSignsInWithTheCodeSent() throws Exception {
        type(R.id.loginregister_username, "13800000002");
        click(R.id.loginregister_msgcode_button);
        assertTrue(await(TOAST));
        assertEquals("已发验证码，注意查收", ShadowToast.getTextOfLatestToast());

        // The code the server stored for this phone is typed back in, so the test needs no fixed
        // code.
        type(R.id.loginregister_msgcode, sentCode("13800000002"));
        click(R.id.loginregister_button_t);
        assertTrue(await(() -> activity.isFinishing()));
        assertTrue(UserLogin.isLogin());
        assertEquals("Bo", WebPageModule.getUserInfo().getName());
    }

    /** The code the stub server "texted" to the phone (it keeps it in its store). */
    private static String sentCode(String phone) throws Exception {
        // Reads StubServer's private static field store, then that object's db field, a Gson
        // JsonObject whose authCodes object maps each phone to its code; renaming either field
        // breaks this.
        Field store = StubServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Object s = store.get(null);
        Field db = s.getClass().getDeclaredField("db");
        db.setAccessible(true);
        return ((JsonObject) db.get(s)).getAsJsonObject("authCodes").get(phone).getAsString();
    }
}
