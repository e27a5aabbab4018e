/*
 * Static entry points over ShareSDK. init passes a context to ShareSDK.initSDK. share builds a
 * ShareDialog, fills its payload fields and callback, and shows it. thirdPartLogin maps a
 * ShareType to a platform and starts a user fetch, whose events a ThirdPartLoginListener turns
 * into ThirdPartLoginCallback calls.
 */
package com.alrizo.sharesdk;

import android.content.Context;
import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareSdkUtil {

    public static void init(Context context) {
        ShareSDK.initSDK(context);
    }

    /**
     * Fields are assigned straight onto the new dialog. A null callBack leaves its grid inert,
     * because taps need a callback.
     */
    public static void share(Bitmap bitmap, Context context, String title, String des, String url, ShareCallBack callBack) {
        ShareDialog dialog = new ShareDialog(context);
        dialog.title = title;
        dialog.content = des;
        dialog.link = url;
        dialog.bitmap = bitmap;
        dialog.setShareCall(callBack);
        dialog.show();
    }


    public static void thirdPartLogin(ShareType shareType,ThirdPartLoginCallback callBack){

        // Only QQ, Wechat and Sina map to a platform. Any other type, WechatMoment included, keeps
        // the empty name and returns without calling callBack.
        String platformName="";
        if(shareType==ShareType.QQ){
            platformName= QQ.NAME;
        }else if(shareType==ShareType.Wechat){
            platformName= Wechat.NAME;
        }else if(shareType==ShareType.Sina){
            platformName= SinaWeibo.NAME;
        }
        if("".equals(platformName)){
            return;
        }
        Platform platform= ShareSDK.getPlatform(platformName);

        platform.setPlatformActionListener(new ThirdPartLoginListener(shareType,callBack));
        platform.SSOSetting(false);
        // A still-valid authorization is dropped first, so each login runs authorization again
        // instead of reusing the stored account.
        if(platform.isAuthValid()){
            platform.removeAccount(true);//移除授权状态和本地缓存
        }
        //使用SSO授权，通过客户端授权页授权；
        platform.showUser(null);

    }

}
