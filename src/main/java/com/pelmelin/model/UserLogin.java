package com.pelmelin.model;

import android.content.Context;
import android.content.Intent;

import com.priteria.baseim.BaseApplication;
import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.MsgCache;

/**
 * Whether a user is signed in (a user with a token kept in MsgCache under "user_info"), and the
 * way to the sign-in screen.
 */
public class UserLogin {

    public static boolean isLogin() {
        UserInfo userInfo = (UserInfo) MsgCache.get(BaseApplication.getInstance()).getAsObject("user_info");
        return userInfo != null && userInfo.getToken() != null && !userInfo.getToken().isEmpty();
    }

    public static void startUserLogin(Context context) {
        context.startActivity(new Intent().setClassName(context, "com.pelmelin.ui.loginreigster.LoginRegisterActivity"));
    }
}
