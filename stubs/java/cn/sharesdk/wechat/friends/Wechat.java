/*
 * Stand-in for ShareSDK (cn.sharesdk): the client app stands as installed and signed in only when
 * the system property sharesdk.user ("id,nickname") names its account; then sign-in and share
 * complete, else each reports onError through the listener, as when the client app is absent.
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

import java.util.HashMap;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }

    /** WeChat names the account by its unionid. */
    @Override
    protected HashMap<String, Object> userInfo(String id, String nickname) {
        HashMap<String, Object> res = super.userInfo(id, nickname);
        res.put("unionid", id);
        return res;
    }

    @Override
    protected Throwable clientNotExist() {
        return new WechatClientNotExistException();
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
