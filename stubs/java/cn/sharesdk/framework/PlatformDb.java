/*
 * Stand-in for ShareSDK (cn.sharesdk): there is no share or sign-in service here. Every share and
 * sign-in reports onError through the listener, as the real SDK does when the client app is absent.
 * No account is authorised, so the user id is empty.
 */
package cn.sharesdk.framework;

public class PlatformDb {

    public String getUserId() {
        return "";
    }
}
