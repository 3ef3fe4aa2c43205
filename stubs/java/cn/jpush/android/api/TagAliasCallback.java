// Stand-in for JPush (cn.jpush.android.api): the callback type of setTags (the app passes none).
package cn.jpush.android.api;

public interface TagAliasCallback {
}
