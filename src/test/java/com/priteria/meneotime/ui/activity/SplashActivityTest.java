/*
 * Checks the launch path. launch() resolves the app's launcher intent and confirms it targets
 * SplashActivity, then builds that activity from it. The guide tests drive the four-page pager
 * with the skip button and with synthetic swipes, and expect the page host to open and the splash
 * to finish. The advertisement test empties the server's loading-image list for its duration and
 * puts it back afterwards. After each test the main looper is drained.
 */
package com.priteria.meneotime.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonArray;
import com.pelmelin.activity.AdvertisementActivity;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SplashActivity launch() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        // The package manager's launcher intent must name SplashActivity, so the tests start where
        // the manifest's entry point does.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void guideHasFourPagesAndSkipOpensThePageHost() {
        SplashActivity activity = launch();
        ViewPager pager = activity.findViewById(R.id.vp_splash);
        assertEquals(4, pager.getAdapter().getCount());
        View skip = activity.findViewById(R.id.pass);
        // The skip button shows on the first page; it is hidden on the last.
        assertEquals(View.VISIBLE, skip.getVisibility());

        skip.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebPageModule.class.getName(), next.getComponent().getClassName());
        // The page host is told it was reached from the launch path through the "from" extra.
        assertEquals("mainac", next.getStringExtra("from"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void swipeLeftOnLastPageOpensThePageHost() {
        SplashActivity activity = launch();
        ViewPager pager = activity.findViewById(R.id.vp_splash);
        // A leftward drag of 100 px on page 0 only moves the pager and starts nothing.
        swipe(pager, 300, 200);
        assertNull("a swipe before the last page opens nothing", shadowOf(activity).getNextStartedActivity());

        // Jumps straight to index 3, the last of the four pages, without animation.
        pager.setCurrentItem(3, false);
        assertEquals(View.GONE, activity.findViewById(R.id.pass).getVisibility());
        // The same leftward drag, now on the last page, leaves the guide.
        swipe(pager, 300, 200);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebPageModule.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyAdvertisementListStillOpensTheMainScreen() throws Exception {
        StubServer.start();
        JsonArray images = HomeJobsTest.db().getAsJsonArray("loadingImgs");
        // The list is emptied in place and a deep copy is kept, so finally can restore the seeded
        // images for later tests in the same JVM.
        JsonArray seeded = images.deepCopy();
        while (images.size() > 0) images.remove(0);
        try {
            AdvertisementActivity ad = Robolectric.buildActivity(AdvertisementActivity.class).setup().get();
            HomeJobsTest.await("the advertisement screen closes", ad::isFinishing);
            Intent next = shadowOf(ad).getNextStartedActivity();
            // With no images to show, the advertisement screen finishes and goes straight to the
            // main screen.
            assertEquals(PriteriaMainActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            images.addAll(seeded);
        }
    }

    /**
     * Sends a down at fromX and an up at toX 50 ms later, both at y 100, with no move events
     * between them.
     */
    private static void swipe(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, 100, 0));
    }
}
