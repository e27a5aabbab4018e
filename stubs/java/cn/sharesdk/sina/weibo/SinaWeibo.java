/*
 * Stand-in for ShareSDK (cn.sharesdk): there is no share or sign-in service here. Every share and
 * sign-in reports onError through the listener, as the real SDK does when the client app is absent.
 */
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    @Override
    public String getName() {
        return NAME;
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
