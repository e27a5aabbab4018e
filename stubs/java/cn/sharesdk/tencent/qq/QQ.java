/*
 * Stand-in for ShareSDK (cn.sharesdk): there is no share or sign-in service here. Every share and
 * sign-in reports onError through the listener, as the real SDK does when the client app is absent.
 */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {

    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
