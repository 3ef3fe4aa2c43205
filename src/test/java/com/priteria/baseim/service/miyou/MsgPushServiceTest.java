/*
 * Signs in a seeded user, queues a friend notice for user 1001 through Account, then starts
 * MsgPushService by hand, because Robolectric does not run started services itself. The test waits
 * until a notification titled Bo is shown and the notice is stored in DBManager. It checks that
 * the notification opens IMChatActivity and that the stored message keeps its text. Finally it
 * sends the stop request and waits for the service to stop.
 */
package com.priteria.baseim.service.miyou;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.priteria.baseim.manager.DBManager;
import com.priteria.im.Account;
import com.priteria.im.ChatTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import static com.priteria.im.ChatTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MsgPushServiceTest {

    @Test
    public void aPushedNoticeShowsANotificationAndIsKeptAndLogoutStopsTheService() throws Exception {
        ChatTestSupport.signIn("13800000001", "123456");
        Application app = RuntimeEnvironment.getApplication();
        Account.pushAVChatMsg("1001", "Bo", "Bo wants to be your friend", "{\"type\":\"2\"}");

        MsgPushService.startMsgPushService(app);
        // The intent that startMsgPushService fired is handed to the controller; create followed
        // by startCommand with start id 1 runs the service.
        ServiceController<MsgPushService> service = Robolectric.buildService(MsgPushService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        final Notification[] notice = new Notification[1];
        await(() -> {
            for (Notification n : shadowOf(nm).getAllNotifications()) {
                if ("Bo".equals(String.valueOf(shadowOf(n).getContentTitle()))) notice[0] = n;
            }
            // The wait needs both the notification and the stored recent entry, since they can
            // appear at different times.
            return notice[0] != null && !DBManager.getInstance().getRecents("1001").isEmpty();
        });
        Intent open = shadowOf(notice[0].contentIntent).getSavedIntent();
        assertEquals("com.priteria.im.activity.IMChatActivity", open.getComponent().getClassName());
        assertEquals("Bo wants to be your friend", DBManager.getInstance().getMessages("1001", "friends_notice", "Bo").get(0).getContent());

        MsgPushService.stopMsgPushService(app);
        // The stop request also arrives as a started intent; delivering it with start id 2 lets
        // the service stop itself, which Robolectric records as a stopped service.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        await(() -> shadowOf(app).getNextStoppedService() != null);
    }
}
