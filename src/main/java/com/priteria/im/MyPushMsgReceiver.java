/*
 * Receives callbacks from the Meizu push SDK. Most callbacks only log what arrives; the one action
 * taken is starting MsgPushService when the SDK reports a registration status. The three
 * notification callbacks log through the SDK's DebugLogger rather than android.util.Log.
 * getUserInfo repeats Account's cache lookup and gives back an empty UserInfo when no user is
 * cached.
 */
package com.priteria.im;

import android.content.Context;
import android.util.Log;

import com.meizu.cloud.pushinternal.DebugLogger;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.service.miyou.MsgPushService;
import com.priteria.baseim.utils.CommonUtil;
import com.priteria.baseim.utils.MsgCache;

public class MyPushMsgReceiver extends MzPushMessageReceiver {
    /**
     * Older registration callback that only logs the push id. Registration results are acted on in
     * onRegisterStatus.
     */
    @Override
    @Deprecated
    public void onRegister(Context context, String pushid) {
        // 调用PushManager.register(context)方法后，会在此回调注册状态
        // 应用在接受返回的pushid
        Log.i("MzPushMessageReceiver", "onRegister " + pushid);
    }

    /**
     * Pass-through message payloads are only logged and not handled further.
     */
    @Override
    public void onMessage(Context context, String s) {
        Log.i("MzPushMessageReceiver", "onMessage " + s);
    }

    @Override
    @Deprecated
    public void onUnRegister(Context context, boolean b) {
        // 调用PushManager.unRegister(context)方法后，会在此回调反注册状态
    }

    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {
        // 情景1: 某些特殊需求开发者需要在收到通知时定制更多的属性，如通知栏图标等
        // 可以在这个方法内完成该功能
    }

    /**
     * Reports the push on/off switch state, which is logged only.
     */
    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
        Log.i("MzPushMessageReceiver", "onPushStatus " + pushSwitchStatus);

    }

    /**
     * MsgPushService is started for every status this callback reports, whatever its code, so the
     * service can also start after a failed registration.
     */
    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        Log.i("MzPushMessageReceiver", "onRegisterStatus " + registerStatus);
        MsgPushService.startMsgPushService(context);

    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
        Log.i("MzPushMessageReceiver", "onUnRegisterStatus " + unRegisterStatus);
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
        Log.i("MzPushMessageReceiver", "onSubTagsStatus "+ subTagsStatus);
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
        Log.i("MzPushMessageReceiver", "onSubAliasStatus "+ subAliasStatus);

    }

    /**
     * Logs title, content and the custom payload string together for each arrived notification;
     * the clicked and deleted callbacks below log in the same way.
     */
    @Override
    public void onNotificationArrived(Context context, String title, String content, String selfDefineContentString) {
        DebugLogger.i("MzPushMessageReceiver", "onNotificationArrived title " + title + "content " + content
        +" selfDefineContentString "+selfDefineContentString);

    }

    @Override
    public void onNotificationClicked(Context context, String title, String content, String selfDefineContentString) {
        DebugLogger.i("MzPushMessageReceiver", "onNotificationClicked title " + title + "content " + content
                +" selfDefineContentString "+selfDefineContentString);
    }

    @Override
    public void onNotificationDeleted(Context context, String title, String content, String selfDefineContentString) {
        DebugLogger.i("MzPushMessageReceiver", "onNotificationDeleted title " + title + "content " + content
                +" selfDefineContentString "+selfDefineContentString);
    }

    /**
     * Same fallback as Account.getUserInfo: a missing or blank cache entry yields a new, unstored
     * UserInfo instead of null.
     */
    public UserInfo getUserInfo() {
        UserInfo userinfo = (UserInfo) MsgCache.get(ImApplication.getInstance()).getAsObject("user_info");
        return CommonUtil.isBlank(userinfo) ? new UserInfo() : userinfo;
    }
}
