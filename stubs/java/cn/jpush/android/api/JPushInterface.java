/*
 * Stand-in for the JPush SDK (cn.jpush.android.api): no push service here. The alias and tags
 * are kept in memory and the callback gets responseCode 0 at once.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    private static String alias = "";
    private static Set<String> tags;

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        callback.gotResult(0, alias, tags);
    }

    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        JPushInterface.tags = tags;
        callback.gotResult(0, alias, tags);
    }
}
