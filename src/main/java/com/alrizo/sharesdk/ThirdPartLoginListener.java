/*
 * Turns ShareSDK platform events from a login attempt into ThirdPartLoginCallback calls. The
 * ShareType given at construction decides where the user id comes from and which keys of the
 * result map hold the nickname and avatars. Every event is dropped when the callback is null.
 */
package com.alrizo.sharesdk;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * 描述：第三方授权登录
 */
public class ThirdPartLoginListener implements PlatformActionListener {

    private ShareType shareType;
    private ThirdPartLoginCallback thirdPartLoginCallback;

    public ThirdPartLoginListener(ShareType shareType, ThirdPartLoginCallback thirdPartLoginCallback) {
        this.shareType = shareType;
        this.thirdPartLoginCallback = thirdPartLoginCallback;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        if (thirdPartLoginCallback != null) {
            // All four fields start empty, so a type with no branch below, such as WechatMoment,
            // reports four empty strings.
            String openId = "";
            String name = "";
            String logo_url_l = "";
            String logo_url_s = "";

            if(shareType==ShareType.QQ){
                // For QQ the id comes from the platform's stored account. Nickname and avatars
                // come from the response map, with figureurl_qq_2 used as the large avatar and
                // figureurl_qq_1 as the small one.
                openId = platform.getDb().getUserId();
                name = (String) hashMap.get("nickname");

                logo_url_l = (String) hashMap.get("figureurl_qq_2");
                logo_url_s = (String) hashMap.get("figureurl_qq_1");

            }else if(shareType==ShareType.Wechat){
                // For WeChat the id is the unionid entry, and the single headimgurl value is
                // reported as both the large and the small avatar.
                openId = (String) hashMap.get("unionid");
                name = (String) hashMap.get("nickname");


                logo_url_s = logo_url_l = (String) hashMap.get("headimgurl");
            }else if(shareType==ShareType.Sina){
                // Sina reports only the stored user id; name and both avatars stay empty.
                openId = platform.getDb().getUserId();

            }

            // A key missing from the map arrives here as null rather than as an empty string.
            thirdPartLoginCallback.success(openId,name,logo_url_l,logo_url_s, shareType);
        }

    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        if (thirdPartLoginCallback != null) {
            thirdPartLoginCallback.error(platform, throwable);
        }
    }

    @Override
    public void onCancel(Platform platform, int action) {
        if (thirdPartLoginCallback != null) {
            thirdPartLoginCallback.cancel(platform);
        }
    }
}
