package com.priteria.im.activity;

import android.os.Looper;
import android.view.View;

import com.priteria.im.ChatTestSupport;
import com.priteria.im.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyEmotionActivityTest {

    /** Lets ButterKnife's click debouncer (static) enable clicks again for the next test. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stickerPacksTurnOnAndOffAndStaySo() throws Exception {
        ChatTestSupport.signIn("13800000001", "123456");
        MyEmotionActivity screen = Robolectric.buildActivity(MyEmotionActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.addTuLayout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.deTuLayout).getVisibility());

        screen.findViewById(R.id.add_emotion_tu).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.addTuLayout).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.deTuLayout).getVisibility());

        MyEmotionActivity again = Robolectric.buildActivity(MyEmotionActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.deTuLayout).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.addUpLayout).getVisibility());
        again.findViewById(R.id.de_emotion_tu).performClick();
        assertEquals(View.VISIBLE, again.findViewById(R.id.addTuLayout).getVisibility());
    }
}
