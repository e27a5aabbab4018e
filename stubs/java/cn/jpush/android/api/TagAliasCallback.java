/*
 * Stand-in for the JPush SDK (cn.jpush.android.api): no push service here. This is the callback
 * of setAlias/setTags; responseCode 0 means success.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
