/*
 * Acts as a once-a-minute watchdog for the socket service. On each ACTION_TIME_TICK it checks
 * whether ImSocketService is running and starts it when it is not, but only if a user is cached
 * under "user_info". Any other action is only logged.
 */
package com.priteria.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.service.miyou.ImSocketService;
import com.priteria.baseim.utils.CommonUtil;
import com.priteria.baseim.utils.MsgCache;

public class MainReceiver extends BroadcastReceiver {
    private static final String TAG ="MainReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        Log.d(TAG, "onReceive: action " + action);
        // Android delivers ACTION_TIME_TICK only to receivers registered at runtime, once per
        // minute.
        if (action.equals(Intent.ACTION_TIME_TICK)) {   //每分钟都启动服务
            // The service is found by its fully qualified class name given as a string, so moving
            // or renaming ImSocketService means changing this string too.
            if (!CommonUtil.isWorked(context, "com.priteria.baseim.service.miyou.ImSocketService")) {
                UserInfo userinfo = (UserInfo) MsgCache.get(context).getAsObject("user_info");
                // With no cached user there is no session to connect, so the service is left
                // stopped.
                if (!CommonUtil.isBlank(userinfo)) {
                    ImSocketService.startImService(context);
                }
                Log.d(TAG, "onReceive: ImSocketService null");
            } else {
                Log.d(TAG, "onReceive: ImSocketService !null");
            }

            Log.d(TAG, "onReceive: MsgPushService null");
        }
    }
}
