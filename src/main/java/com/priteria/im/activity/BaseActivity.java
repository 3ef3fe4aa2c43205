package com.priteria.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.service.miyou.ImSocketService;
import com.priteria.baseim.service.miyou.MsgPushService;
import com.priteria.baseim.utils.MsgCache;
import com.priteria.baseim.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the chat screens: the signed-in user (MsgCache "user_info"), the account last signed
 * in on this device, the list of open chat screens, and permission checks.
 */
public class BaseActivity extends FragmentActivity {

    private static final String KEY_USER = "user_info";
    private static final String KEY_ACCOUNT = "current_account";
    private static final String KEY_PREVIOUS_ACCOUNT = "account_info";
    private static final List<Activity> activities = new ArrayList<>();

    /** Keeps the screen among those finishAllActivity closes. */
    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != this && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activities.remove(this);
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /** The chat screens have no swipe-back gesture, so there is nothing to switch. */
    public void setSwipeBackEnable(boolean enable) {
    }

    /** The signed-in user, or an empty UserInfo when nobody is signed in. */
    public UserInfo getUserInfo() {
        return read(KEY_USER);
    }

    public void setUserInfo(UserInfo userInfo) {
        MsgCache.get(this).put(KEY_USER, userInfo);
    }

    /** The account that signed in last on this device. */
    public UserInfo getCurrentAccountInfo() {
        return read(KEY_ACCOUNT);
    }

    public void setCurrentAccountInfo(UserInfo userInfo) {
        MsgCache.get(this).put(KEY_ACCOUNT, userInfo);
    }

    /** Keeps the account that was switched away from. */
    public void setAccountInfo(UserInfo userInfo) {
        MsgCache.get(this).put(KEY_PREVIOUS_ACCOUNT, userInfo);
    }

    private UserInfo read(String key) {
        Object value = MsgCache.get(this).getAsObject(key);
        return value instanceof UserInfo ? (UserInfo) value : new UserInfo();
    }

    /** True when the group's permissions (PermissionUtils) are granted; otherwise asks for them and gives false. */
    public boolean checkPermissionsAll(String group) {
        if (PermissionUtils.checkPermissionAllGranted(this, group)) {
            return true;
        }
        PermissionUtils.requestPermissions(this, group, 1);
        return false;
    }

    /** Signs the current account out of the chat and push connections before another signs in. */
    public void loginInit() {
        ImSocketService.stopImService(this);
        MsgPushService.stopMsgPushService(this);
    }
}
