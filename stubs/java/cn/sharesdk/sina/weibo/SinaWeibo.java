/*
 * Stand-in for ShareSDK (cn.sharesdk): the client app stands as installed and signed in only when
 * the system property sharesdk.user ("id,nickname") names its account; then sign-in and share
 * complete, else each reports onError through the listener, as when the client app is absent.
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
