/*
 * Checks the sign-in screen against the stub server in one pass. A wrong password must show the
 * refusal toast and leave no user in BaseApplication. The right password must then store the user
 * with its id and token, start the socket and push services, start the home, and finish the
 * screen.
 */
package com.priteria.im.activity;

import android.app.Application;
import android.widget.EditText;

import com.priteria.baseim.BaseApplication;
import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.service.miyou.ImSocketService;
import com.priteria.baseim.service.miyou.MsgPushService;
import com.priteria.im.MainActivity;
import com.priteria.im.R;
import com.priteria.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.priteria.im.ChatTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneSignsIn() throws Exception {
        // The server has to be up before the first click, because the credentials are checked by
        // it.
        StubServer.start();
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_login_username)).setText("13800000002");
        EditText password = login.findViewById(R.id.ed_login_password);
        password.setText("wrong");
        login.findViewById(R.id.bt_login).performClick();
        // The check runs asynchronously, so the test waits for any toast before comparing its
        // text.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A refused sign-in must not leave a partial user behind.
        assertNull(BaseApplication.getUserInfo());

        password.setText("abcdef");
        login.findViewById(R.id.bt_login).performClick();
        // Success is detected by the screen finishing, not by a toast.
        await(login::isFinishing);
        UserInfo user = BaseApplication.getUserInfo();
        assertEquals("1002", user.getId());
        assertEquals("tk-bo-2", user.getToken());
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedService takes services in start order, so the socket service must be
        // started before the push service. Swapping them in the app fails these two asserts.
        assertEquals(ImSocketService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(MsgPushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
