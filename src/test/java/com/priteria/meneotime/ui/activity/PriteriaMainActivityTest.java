/*
 * Covers the app's start from the splash guide through the advert to the first tab, the bottom
 * tabs, and the one-time new-user coupon dialog, all with Robolectric against the stub server. The
 * static helpers work together: await polls a condition while advancing the main looper and its
 * clock, so answers from io threads get delivered; next builds whatever activity the given one
 * started; and couponDialog and quiet scan the dialogs ShadowDialog has seen. Each test starts the
 * stub server itself before building any screen.
 */
package com.priteria.meneotime.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.priteria.baseim.BaseApplication;
import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.MsgCache;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.ui.fragment.HomeFragment_v23;
import com.priteria.stubserver.StubServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PriteriaMainActivityTest {

    /** Runs the main looper (its clock too) until the answers of requests have arrived (they run on io threads). */
    static void await(Callable<Boolean> done) throws Exception {
        // Each round sleeps 20 ms in real time and advances the looper clock by 20 ms, for up to
        // 300 rounds, which is about 6 seconds of each. The condition is checked once more at the
        // end so that a timeout fails with a message.
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", done.call());
    }

    /** Builds the activity that the given one started, as the system would. */
    static Activity next(Activity from) throws Exception {
        // Pops the next started intent, so calling next twice follows two hops in turn.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The target class comes from the intent's component name, so any activity the app starts
        // can be built without naming it here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Dialog couponDialog() {
        // Returns the first dialog that is still showing and holds the coupon list, and null if
        // there is none.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.coupon_list) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** True once no request's wait dialog (nor any other) is showing. */
    static boolean quiet() {
        // Any dialog still showing means a request is in flight or something is still on screen.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void startGoesFromTheGuideThroughTheAdvertToTheFirstTab() throws Exception {
        StubServer.start();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.pass).performClick();
        // The guide's pass button leads to a screen that in turn starts the advert, which is why
        // next is applied twice.
        final Activity advert = next(next(splash));
        final View image = advert.findViewById(com.priteria.redbook.R.id.iv);
        await(() -> image.getVisibility() == View.VISIBLE);
        // Peeks without popping, so the later next(advert) still finds the main screen's intent.
        assertNull("the advert stays a while", shadowOf(advert).peekNextStartedActivity());

        // Moves the looper clock 3 seconds forward, which lets the advert's timer run out and
        // start the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        PriteriaMainActivity main = (PriteriaMainActivity) next(advert);
        assertTrue(advert.isFinishing());
        ViewPager pager = main.findViewById(R.id.main_viewPager);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment_v23);
    }

    @Test
    public void tabsSwitchThePagerAndMineOpensSignInForAGuest() throws Exception {
        StubServer.start();
        PriteriaMainActivity.setUserId();
        PriteriaMainActivity main = Robolectric.buildActivity(PriteriaMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewPager pager = main.findViewById(R.id.main_viewPager);
        // Tabs and pages are parallel arrays: the tab at index i must show page pages[i]. Home
        // comes last, so the extra home tap below lands on a home tab that is already current.
        int[] tabs = {R.id.main_bottom_btn_classification, R.id.main_bottom_shineButton_tv_land,
                R.id.main_bottom_rl_statistical, R.id.main_bottom_btn_home};
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(pages[i], pager.getCurrentItem());
        }
        main.findViewById(R.id.main_bottom_btn_home).performClick();
        // A second tap on an already current home tab moves focus to the top view instead of
        // changing page.
        assertTrue("a second tap on home scrolls it to the top", main.findViewById(R.id.tv_top).isFocused());

        main.findViewById(R.id.main_bottom_btn_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A guest's tap on mine leaves the pager on home and starts the sign-in page instead.
        assertEquals(0, pager.getCurrentItem());
        Intent signIn = shadowOf(main).getNextStartedActivity();
        assertEquals(Constant.INTENT_LOGIN, signIn.getStringExtra("startUrl"));
        // The sign-in page is itself a WebPageModule, which then starts the login and register
        // activity.
        assertEquals("com.pelmelin.ui.loginreigster.LoginRegisterActivity",
                shadowOf(Robolectric.buildActivity(WebPageModule.class, signIn).setup().get())
                        .getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterTheUpdateCheckANewUserGetsTheCouponsOnce() throws Exception {
        StubServer.start();
        // Signs in as Cy, user 1003, whom the stub server treats as entitled to the new-user
        // coupons.
        UserInfo user = UserInfo.getInstanceFromJson(new JSONObject("{\"id\":\"1003\",\"token\":\"tk-cy-3\",\"name\":\"Cy\"}"));
        MsgCache.get(BaseApplication.getInstance()).put("user_info", user);
        final PriteriaMainActivity main = Robolectric.buildActivity(PriteriaMainActivity.class).setup().get();
        await(() -> couponDialog() != null);
        assertTrue(main.isHaveCoupon());
        // Taking the coupons clears the main screen's flag once the server has answered.
        couponDialog().findViewById(R.id.coupon_button).performClick();
        await(() -> !main.isHaveCoupon());

        final PriteriaMainActivity again = Robolectric.buildActivity(PriteriaMainActivity.class).setup().get();
        // A second main screen gets 2 seconds of looper time, then waits until no dialog shows, so
        // a coupon dialog that was about to appear would be caught.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(PriteriaMainActivityTest::quiet);
        assertNull("no coupon dialog on the second start", couponDialog());

        again.findViewById(R.id.main_bottom_btn_mine).performClick();
        final TextView name = again.findViewById(R.id.mine_name);
        await(() -> "Cy".contentEquals(name.getText()));
        // Page 4 is the mine tab, which, once signed in, shows the user's name instead of starting
        // sign-in.
        assertEquals(4, ((ViewPager) again.findViewById(R.id.main_viewPager)).getCurrentItem());
    }
}
