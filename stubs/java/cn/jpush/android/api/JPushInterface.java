// Stand-in for JPush (cn.jpush.android.api): a push service needs its servers, so this plain stand-in only keeps
// what the app sets (builders, tags) and points the push logger at the app's files; no message ever arrives.
package cn.jpush.android.api;

import android.content.Context;

import cn.jiguang.ad.LogBuffer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class JPushInterface {
    private static final Map<Integer, BasicPushNotificationBuilder> builders = new HashMap<>();
    private static final Set<String> tags = new HashSet<>();

    public static void init(Context context) {
        LogBuffer.logPath = context.getFilesDir().getAbsolutePath() + "/jpush/log";
    }

    public static void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) {
        builders.put(id, builder);
    }

    public static void setTags(Context context, Set<String> newTags, TagAliasCallback callback) {
        tags.clear();
        tags.addAll(newTags);
    }
}
