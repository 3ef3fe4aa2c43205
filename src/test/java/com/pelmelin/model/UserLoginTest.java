/*
 * Checks that sign-in state is read from the user stored under "user_info" in MsgCache. With
 * nothing stored, the user counts as signed out with id "0". After a user parsed from JSON is
 * stored, UserLogin and WebPageModule report that user's id, token and name.
 */
package com.pelmelin.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.priteria.baseim.BaseApplication;
import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.MsgCache;
import com.priteria.meneotime.WebPageModule;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserLoginTest {
    @Test
    public void signInIsTheUserKeptInMsgCache() throws Exception {
        assertFalse(UserLogin.isLogin());
        assertEquals("0", WebPageModule.getUserId_2());

        // The JSON keys id, token and name feed the three getters asserted below.
        UserInfo user = UserInfo.getInstanceFromJson(new JSONObject("{\"id\":\"42\",\"token\":\"t\",\"name\":\"Ann\"}"));
        MsgCache.get(BaseApplication.getInstance()).put("user_info", user);

        assertTrue(UserLogin.isLogin());
        assertEquals("42", WebPageModule.getUserId_2());
        assertEquals("t", WebPageModule.getToken());
        assertEquals("Ann", WebPageModule.getUserInfo().getName());
    }
}
