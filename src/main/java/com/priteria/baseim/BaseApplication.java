package com.priteria.baseim;

import android.app.Application;

import com.pelmelin.utils.ActivityManager;
import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.MsgCache;

/** Base application of the chat module: the instance and the signed-in user. */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ActivityManager.init(this);
        com.pelmelin.utils.FashionCacheDataBase.installDataBase(this);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    /** The signed-in user kept in MsgCache under "user_info", or null when signed out. */
    public static UserInfo getUserInfo() {
        return (UserInfo) MsgCache.get(instance).getAsObject("user_info");
    }
}
