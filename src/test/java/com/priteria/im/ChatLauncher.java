package com.priteria.im;

import com.priteria.im.activity.LoginActivity;
import com.priteria.meneotime.AppLauncher;
import com.priteria.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command of the chat module: `mvn -B -q test -Dtest=ChatLauncher` starts the
 * stub server, then the module's start (LoginActivity) under Robolectric, signs in there with a
 * seeded user and prints the texts the module's home shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatLauncher {

    @Test
    public void start() throws Exception {
        System.out.println("stub server: " + StubServer.start());
        MainActivity home = ChatTestSupport.home("13800000001", "123456");
        System.out.println("== " + LoginActivity.class.getName() + ": signed in as 13800000001; "
                + home.getClass().getName() + " shows:");
        AppLauncher.print(home.getWindow().getDecorView());
    }
}
