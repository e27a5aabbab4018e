/*
 * Stand-in for ShareSDK (cn.sharesdk): the client app stands as installed and signed in only when
 * the system property sharesdk.user ("id,nickname") names its account; then sign-in and share
 * complete, else each reports onError through the listener, as when the client app is absent.
 */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected Throwable clientNotExist() {
        return new WechatClientNotExistException();
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
