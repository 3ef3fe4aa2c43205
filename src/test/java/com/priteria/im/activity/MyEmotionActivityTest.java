/*
 * Turns a sticker pack on and off from the home's emotions screen, reopening the screen to show
 * the choice persists. Each pack shows either its add layout or its remove layout, and clicking
 * one swaps them.
 */
package com.priteria.im.activity;

import android.view.View;

import com.priteria.im.ChatTestSupport;
import com.priteria.im.MainActivity;
import com.priteria.im.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyEmotionActivityTest {

    @Test
    public void stickerPacksTurnOnAndOffAndStaySo() throws Exception {
        MainActivity home = ChatTestSupport.home("13800000001", "123456");
        home.findViewById(R.id.home_emotions).performClick();
        MyEmotionActivity screen = ChatTestSupport.next(home, MyEmotionActivity.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.addTuLayout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.deTuLayout).getVisibility());

        // Adding the pack hides its add layout and shows the remove one on the same screen.
        screen.findViewById(R.id.add_emotion_tu).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.addTuLayout).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.deTuLayout).getVisibility());

        // A fresh screen is built from the home's next started intent. The visible remove layout
        // there proves the state was stored, not just kept in the old views.
        home.findViewById(R.id.home_emotions).performClick();
        MyEmotionActivity again = ChatTestSupport.next(home, MyEmotionActivity.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.deTuLayout).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.addUpLayout).getVisibility());
        // Removing it again brings the add layout back.
        again.findViewById(R.id.de_emotion_tu).performClick();
        assertEquals(View.VISIBLE, again.findViewById(R.id.addTuLayout).getVisibility());
    }
}
