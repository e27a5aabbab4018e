/*
 * Stand-in for ShareSDK (cn.sharesdk): the client app stands as installed and signed in only when
 * the system property sharesdk.user ("id,nickname") names its account; then sign-in and share
 * complete, else each reports onError through the listener, as when the client app is absent.
 * The user id is the signed-in account's id, or empty when none is set.
 */
package cn.sharesdk.framework;

public class PlatformDb {

    public String getUserId() {
        String[] user = Platform.account();
        return user == null ? "" : user[0];
    }
}
